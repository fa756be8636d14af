/*
 * Holds a province list reply; each entry pairs a numeric province id with its name and is read
 * only through getters.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.util.List;

/**
 * 省份列表
 */
public class ProvinceBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int provinceid;
        private String provincename;

        public int getProvinceid() {
            return provinceid;
        }

        public String getProvincename() {
            return provincename;
        }
    }
}
