/*
 * Holds the devices that match an alert condition query; each entry has a serial and an IMEI
 * string, and only the IMEI has a getter.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.util.List;

/**
 * 报警条件查询（报警对应的设备）
 */
public class QueryListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String sn;
        private String imei;

        public String getImei() {
            return imei;
        }
    }
}
