/*
 * Response for trips found by condition: a list of device records with sn, name and plate, and no
 * accessors on the records.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

import java.util.List;

/**
 * 根据条件查询出行程
 */
public class TripQueryList {

    private List<DataBean> data;

    public static class DataBean {

        private String sn;
        private String devicename;
        private String carnumber;
    }
}
