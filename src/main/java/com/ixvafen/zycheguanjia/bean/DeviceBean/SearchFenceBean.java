/*
 * Response describing a device's electronic fence settings: a list of fence records, of which only
 * the circle center and radius are exposed, all as text.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

import java.util.List;

/**
 * 查看电子围栏设置
 */
public class SearchFenceBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String fenceType;
        private String desc;
        private String gsmsn;
        /**
         * 圆形围栏中心点
         */
        private String lng;
        private String lat;
        /**
         * 圆形围栏半径（米），与添加围栏时的参数 circle.redius 同名
         */
        private String redius;

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        /**
         * Returns text; parse it, for example "500" into 500, before drawing a circle of that
         * radius.
         */
        public String getRedius() {
            return redius;
        }
    }
}
