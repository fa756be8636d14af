/*
 * Holds the handling history of alerts. Each record ties an alert id and batch number to the
 * operator who acted, what they wrote and when. Only handlecontent has a getter; the other fields
 * are filled through setters.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.util.List;

/**
 * 报警处理记录
 */
public class QueryHandles extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        /**
         * devicealertid and operatorid are ints, while batchnum is a string sharing its name with
         * the batchnum field of the alert list entries.
         */
        private int devicealertid;
        private String batchnum;
        private int operatorid;
        private String operatorname;
        private String handlecontent;
        private String createtime;

        public void setId(int id) {
            this.id = id;
        }

        public void setDevicealertid(int devicealertid) {
            this.devicealertid = devicealertid;
        }

        public void setBatchnum(String batchnum) {
            this.batchnum = batchnum;
        }

        public void setOperatorid(int operatorid) {
            this.operatorid = operatorid;
        }

        public void setOperatorname(String operatorname) {
            this.operatorname = operatorname;
        }

        public String getHandlecontent() {
            return handlecontent;
        }

        public void setHandlecontent(String handlecontent) {
            this.handlecontent = handlecontent;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
