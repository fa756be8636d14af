/*
 * Models an alert list reply as entries that each describe one alert: the vehicle and its owner, a
 * status code, time, address, batch number, contact number, group, alert type name, VIN and
 * partner. Only username, carnumber, status, alerttime, address and typename can be read back; the
 * other fields are set through setters.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.util.List;

/**
 * 报警管理（报警列表）
 */
public class QueryAlertListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String username;
        private String carnumber;
        /**
         * 1、2 为未处理，其余为已处理
         */
        private int status;
        /**
         * alerttime is kept as the text received; nothing here parses or orders by it.
         */
        private String alerttime;
        private String address;
        private String batchnum;
        private String mobileno;
        private String groupname;
        private String typename;
        private String vinnumber;
        private String partnername;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCarnumber() {
            return carnumber;
        }

        public void setCarnumber(String carnumber) {
            this.carnumber = carnumber;
        }

        /**
         * Returns the raw code with no mapping. By the rule on the field, 1 or 2 read as
         * unhandled, while 0, 3 or any new code read as handled, unless a caller checks for it.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAlerttime() {
            return alerttime;
        }

        public void setAlerttime(String alerttime) {
            this.alerttime = alerttime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBatchnum(String batchnum) {
            this.batchnum = batchnum;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public void setVinnumber(String vinnumber) {
            this.vinnumber = vinnumber;
        }

        public void setPartnername(String partnername) {
            this.partnername = partnername;
        }
    }
}
