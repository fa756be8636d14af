/*
 * Response listing the alarm types a user may choose to have pushed, each with an id and a display
 * name that are read through getters only.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

import java.util.List;

/**
 * 查询可以选择推送的报警类型
 */
public class QueryCanChooseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String typeid;
        private String typename;

        public String getTypeid() {
            return typeid;
        }

        public String getTypename() {
            return typename;
        }
    }
}
