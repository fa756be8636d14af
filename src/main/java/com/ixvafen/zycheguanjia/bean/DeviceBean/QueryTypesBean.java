/*
 * Response listing the alarm types already selected for push on the current account; only each
 * entry's typeid is exposed.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

import java.util.List;

/**
 * 查询当前账号已选择推送的报警类型
 */
public class QueryTypesBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String typeid;
        private String typename;

        public String getTypeid() {
            return typeid;
        }
    }
}
