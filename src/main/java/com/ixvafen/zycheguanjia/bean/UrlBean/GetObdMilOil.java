/*
 * Fuel consumption list response extending BaseBean; each entry gives device name, plate, total
 * oil as text, daily oil as int, and an active time.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.util.List;

/**
 * 获取油耗列表
 */
public class GetObdMilOil extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String devicename;
        private String carnumber;
        /**
         * 总油耗，单位千分之一升（文本）
         */
        private String totalOil;
        /**
         * 日均油耗，单位千分之一升
         */
        private int dailyOil;
        private String activeTime;

        public String getDevicename() {
            return devicename;
        }

        public String getCarnumber() {
            return carnumber;
        }

        public String getTotalOil() {
            return totalOil;
        }

        public int getDailyOil() {
            return dailyOil;
        }

        public String getActiveTime() {
            return activeTime;
        }
    }
}
