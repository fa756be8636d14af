/*
 * City list response; each entry exposes its numeric cityid and its cityname, while provinceid has
 * no getter.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.util.List;

/**
 * 城市列表
 */
public class CityBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int cityid;
        private String cityname;
        private int provinceid;

        public int getCityid() {
            return cityid;
        }

        public String getCityname() {
            return cityname;
        }
    }
}
