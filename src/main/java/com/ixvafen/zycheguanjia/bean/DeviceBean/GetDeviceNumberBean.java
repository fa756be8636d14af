/*
 * Holds the parsed device-count reply: data carries the total, online and offline numbers as ints,
 * each 0 when not set.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

/**
 * 获取设备总数、在线数、离线数
 */
public class GetDeviceNumberBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Nothing here checks that online plus offline equals total.
         */
        private int totalNo;
        private int onlineNo;
        private int offlineNo;

        public int getTotalNo() {
            return totalNo;
        }

        public int getOnlineNo() {
            return onlineNo;
        }

        public int getOfflineNo() {
            return offlineNo;
        }
    }
}
