/*
 * Trip detail list response extending BaseBean; each entry gives the device sn, the ACC-on and
 * ACC-off times and the driving duration, all as text with both getters and setters.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.util.List;

/**
 * 获取行程详情列表
 */
public class GetDetailsListById extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the whole list; passing null leaves getData returning null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String sn;
        private String accOnTime;
        private String accOffTime;
        /**
         * 行驶时长（秒）
         */
        private String durTotal;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getAccOnTime() {
            return accOnTime;
        }

        public void setAccOnTime(String accOnTime) {
            this.accOnTime = accOnTime;
        }

        public String getAccOffTime() {
            return accOffTime;
        }

        public void setAccOffTime(String accOffTime) {
            this.accOffTime = accOffTime;
        }

        public String getDurTotal() {
            return durTotal;
        }

        public void setDurTotal(String durTotal) {
            this.durTotal = durTotal;
        }
    }
}
