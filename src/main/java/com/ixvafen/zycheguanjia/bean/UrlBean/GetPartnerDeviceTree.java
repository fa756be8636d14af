/*
 * Member device tree response: a flat list of nodes, each holding its own partnerid next to a
 * parentid, plus name, device total, online count and user id. All values are read through
 * getters.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.util.List;

/**
 * 成员设备树
 */
public class GetPartnerDeviceTree {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int partnerid;
        private int parentid;
        private String partnername;
        private int totalNum;
        /**
         * Kept apart from totalNum; the offline count is totalNum minus onlineNum, so 10 and 7
         * give 3.
         */
        private int onlineNum;
        private int userid;

        public int getPartnerid() {
            return partnerid;
        }

        public int getParentid() {
            return parentid;
        }

        public String getPartnername() {
            return partnername;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public int getUserid() {
            return userid;
        }
    }
}
