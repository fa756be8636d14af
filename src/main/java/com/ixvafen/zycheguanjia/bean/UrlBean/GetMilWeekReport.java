/*
 * Weekly mileage (fuel) report extending BaseBean: one entry per date with that day's value, both
 * as text.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.util.List;

/**
 * 里程（油耗）周统计
 */
public class GetMilWeekReport extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * "yyyy-MM-dd"
         */
        private String reportDate;
        /**
         * 整数文本
         */
        private String reportData;

        public String getReportDate() {
            return reportDate;
        }

        /**
         * Parse with Integer.parseInt before plotting; for example "120" becomes 120.
         */
        public String getReportData() {
            return reportData;
        }
    }
}
