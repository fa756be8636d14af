/*
 * Response for the trip query: one record per device with its name, plate, total mileage and sn,
 * each carrying a list of daily mileage entries. All values are read through getters only.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

import java.util.List;

/**
 * 按行程查询（近 10 天每日里程）
 */
public class QueryTripList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String devicename;
        private String carnumber;
        private String totalMiles;
        private String sn;
        /**
         * 共 10 天，下标 9 为今天
         */
        private List<DatasBean> datas;

        public String getDevicename() {
            return devicename;
        }

        public String getCarnumber() {
            return carnumber;
        }

        public String getTotalMiles() {
            return totalMiles;
        }

        public String getSn() {
            return sn;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {

            /**
             * 当天里程，-1 表示离线
             */
            private int reportData;

            public int getReportData() {
                return reportData;
            }
        }
    }
}
