/*
 * Holds the latest position of each device. Each DataBean carries user name, car number, device
 * name, communication time, latitude, longitude, GPS time, speed and creation time, all as
 * strings. Unlike the other list holders, its list field is named dataBeen and is set through
 * setDataBeen.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.util.List;

/**
 * 根据设备号获取最新位置
 */
public class QryDeviceTrackBySns {

    private List<DataBean> dataBeen;

    public void setDataBeen(List<DataBean> dataBeen) {
        this.dataBeen = dataBeen;
    }

    public static class DataBean {

        private String userName;
        private String carnumber;
        private String devicename;
        private String communicationTime;
        /**
         * Coordinates stay as text; turning them into numbers is left to whoever reads them.
         */
        private String lat;
        private String lng;
        private String gpstime;
        private String speed;
        private String createTime;

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setCarnumber(String carnumber) {
            this.carnumber = carnumber;
        }

        public void setDevicename(String devicename) {
            this.devicename = devicename;
        }

        public void setCommunicationTime(String communicationTime) {
            this.communicationTime = communicationTime;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setGpstime(String gpstime) {
            this.gpstime = gpstime;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
