/*
 * Parcelable track point holding position, time, speed, direction, satellite count, connection
 * type, creation time and sn. The nine strings are written by writeToParcel and read by the Parcel
 * constructor in the same order, lat first and sn last; a mismatch would shift every later field.
 * An instance is either built empty and filled through the setters or rebuilt from a parcel
 * through CREATOR.
 */
package com.ixvafen.zycheguanjia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 轨迹点（定位信息）
 * 所有值都按服务器给出的文本保存，经纬度、速度、航向由使用者自行转换
 */
public class TrackInfo implements Parcelable {

    private String lat;
    private String lng;
    /**
     * time and createTime are separate text fields; nothing in this class relates or parses them.
     */
    private String time;
    /**
     * Speed and direction are text, for example "60" and "180"; parse them before any arithmetic
     * or rotation.
     */
    private String speed;
    private String direction;
    /**
     * Satellite count as text; parse it before comparing, since as text "10" sorts before "8".
     */
    private String satelliteNum;
    /**
     * Has a setter but no getter here, yet it is still written to and read from the parcel.
     */
    private String connectedtype;
    private String createTime;
    private String sn;

    public TrackInfo() {
    }

    /**
     * 读取顺序必须与 writeToParcel 的写入顺序一致
     */
    protected TrackInfo(Parcel in) {
        lat = in.readString();
        lng = in.readString();
        time = in.readString();
        speed = in.readString();
        direction = in.readString();
        satelliteNum = in.readString();
        connectedtype = in.readString();
        createTime = in.readString();
        sn = in.readString();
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getSatelliteNum() {
        return satelliteNum;
    }

    public void setSatelliteNum(String satelliteNum) {
        this.satelliteNum = satelliteNum;
    }

    public void setConnectedtype(String connectedtype) {
        this.connectedtype = connectedtype;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(time);
        dest.writeString(speed);
        dest.writeString(direction);
        dest.writeString(satelliteNum);
        dest.writeString(connectedtype);
        dest.writeString(createTime);
        dest.writeString(sn);
    }

    /**
     * Android calls createFromParcel to rebuild a point; newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<TrackInfo> CREATOR = new Creator<TrackInfo>() {
        @Override
        public TrackInfo createFromParcel(Parcel in) {
            return new TrackInfo(in);
        }

        @Override
        public TrackInfo[] newArray(int size) {
            return new TrackInfo[size];
        }
    };
}
