/*
 * Holds one page of the device query result: a page record with the total count, and a list of
 * per-device records with name, state, follow flag, latest fix and signal readings. Fields are
 * filled through the setters and read back through the getters. Every device value is text except
 * isObd, so numbers such as lat, lng, speed and voltage must be parsed by the reader. setvId is
 * the only setter that takes any object and converts it before storing.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

import com.ixvafen.zycheguanjia.bean.UrlBean.BaseBean;

import java.util.ArrayList;

/**
 * 设备数据查询（设备列表及其最新定位）
 */
public class QryDeviceData {

    /**
     * Paging information for the response; only the total count is exposed.
     */
    private PageBean page;
    /**
     * Device records of the current page; stays null until setData is called.
     */
    private ArrayList<DataBean> data;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * counts has no setter, so it keeps its default 0 unless something writes the private field
     * directly.
     */
    public static class PageBean {

        private int counts;

        public int getCounts() {
            return counts;
        }
    }

    /**
     * One device with its most recent position, connection state and readings.
     */
    public static class DataBean {

        private String devicename;
        private String vehicleState;
        private String communicationTime;
        /**
         * "0" 表示已关注
         */
        private String isFllow;
        /**
         * Device serial number as text, the same sn that other responses use for a device.
         */
        private String sn;
        private String id;
        private String connectedtype;
        /**
         * 状态颜色：1 绿色 2 蓝色 3 黑色 4 灰色
         */
        private String objectStete;
        /**
         * Fence id as text; it is null when never set.
         */
        private String deFenceid;
        private String oilPower;
        private String gposition;
        private String connect;
        private String voltage;
        /**
         * 所属车辆 id；服务器可能给数字也可能给文本，统一存为文本
         */
        private String vId;
        /**
         * isObd is the one numeric field in this record and reads as 0 when never set.
         */
        private int isObd;
        private String signalgsm;
        private String typeid;
        private String gpstime;
        /**
         * Starts as an empty string rather than null, so comparing getLocationType() needs no null
         * check unless a caller passes null to the setter.
         */
        private String locationType = "";
        /**
         * Latitude and longitude stay as text, for example "30.5"; convert with Double.parseDouble
         * before placing a marker, and expect null when no fix was set.
         */
        private String lat;
        private String lng;
        /**
         * Speed as text; parse before any numeric comparison, because as text "9" sorts after
         * "10".
         */
        private String speed;
        private String inTime;

        public String getDevicename() {
            return devicename;
        }

        public void setDevicename(String devicename) {
            this.devicename = devicename;
        }

        public String getVehicleState() {
            return vehicleState;
        }

        public void setVehicleState(String vehicleState) {
            this.vehicleState = vehicleState;
        }

        public String getCommunicationTime() {
            return communicationTime;
        }

        public void setCommunicationTime(String communicationTime) {
            this.communicationTime = communicationTime;
        }

        public String getIsFllow() {
            return isFllow;
        }

        public void setIsFllow(String isFllow) {
            this.isFllow = isFllow;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getConnectedtype() {
            return connectedtype;
        }

        public void setConnectedtype(String connectedtype) {
            this.connectedtype = connectedtype;
        }

        public String getObjectStete() {
            return objectStete;
        }

        public void setObjectStete(String objectStete) {
            this.objectStete = objectStete;
        }

        public String getDeFenceid() {
            return deFenceid;
        }

        public void setDeFenceid(String deFenceid) {
            this.deFenceid = deFenceid;
        }

        public void setOilPower(String oilPower) {
            this.oilPower = oilPower;
        }

        public void setGposition(String gposition) {
            this.gposition = gposition;
        }

        public void setConnect(String connect) {
            this.connect = connect;
        }

        public String getVoltage() {
            return voltage;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

        public String getvId() {
            return vId;
        }

        /**
         * Unlike the other setters this one takes Object, so both an int and a String can be
         * passed; the conversion is left to BaseBean.changeIntToString and getvId returns its
         * result.
         */
        public void setvId(Object value) {
            this.vId = BaseBean.changeIntToString(value);
        }

        public int getIsObd() {
            return isObd;
        }

        public void setIsObd(int isObd) {
            this.isObd = isObd;
        }

        public String getSignalgsm() {
            return signalgsm;
        }

        public void setSignalgsm(String signalgsm) {
            this.signalgsm = signalgsm;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getGpstime() {
            return gpstime;
        }

        public void setGpstime(String gpstime) {
            this.gpstime = gpstime;
        }

        public String getLocationType() {
            return locationType;
        }

        public void setLocationType(String locationType) {
            this.locationType = locationType;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }
    }
}
