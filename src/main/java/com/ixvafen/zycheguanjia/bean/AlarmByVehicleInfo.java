/*
 * Holds one alarm row of a vehicle's history timeline. createTime, alarmName, lat and lng come
 * from the parsed reply. address, yearAndMonth and day_time stay null after parsing until the
 * screen fills them in from createTime and a reverse geocode. Every field is a plain string with a
 * getter and setter, and nothing is checked or converted.
 */
package com.ixvafen.zycheguanjia.bean;

/**
 * 车辆历史报警信息（时间轴的一行）
 * data.list 中的一条：createTime、alarmName、lat、lng
 */
public class AlarmByVehicleInfo {

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    private String createTime;
    private String alarmName;
    /**
     * Coordinates are kept as text, as sent, so a caller must parse them to numbers before using
     * them on a map.
     */
    private String lat;
    private String lng;
    /**
     * 报警地址，解析时不填，由界面逆地理编码后写入
     */
    private String address;
    /**
     * createTime 的日期部分，由界面拆分后写入
     */
    private String yearAndMonth;
    /**
     * createTime 的时刻部分 "HH:mm:ss"，由界面拆分后写入
     */
    private String day_time;

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Setting createTime does not refresh yearAndMonth or day_time; the screen has to split it
     * again.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getYearAndMonth() {
        return yearAndMonth;
    }

    public void setYearAndMonth(String yearAndMonth) {
        this.yearAndMonth = yearAndMonth;
    }

    public String getDay_time() {
        return day_time;
    }

    public void setDay_time(String day_time) {
        this.day_time = day_time;
    }
}
