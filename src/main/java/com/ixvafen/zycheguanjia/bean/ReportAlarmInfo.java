/*
 * Parcelable record of a power-cut alarm holding time, sn, device name, position and alarm type,
 * all as strings. writeToParcel and the Parcel constructor handle the six fields in the same fixed
 * order, createTime, sn, name, lat, lng, alarmType; a new field must be added at the same position
 * in both. sn, lat and lng have setters but no getters in this class, yet they still travel
 * through the parcel.
 */
package com.ixvafen.zycheguanjia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 断电报警信息
 */
public class ReportAlarmInfo implements Parcelable {

    private String createTime;
    private String sn;
    private String name;
    private String lat;
    private String lng;
    private String alarmType;

    public ReportAlarmInfo() {
    }

    /**
     * 读取顺序必须与 writeToParcel 的写入顺序一致
     */
    protected ReportAlarmInfo(Parcel in) {
        createTime = in.readString();
        sn = in.readString();
        name = in.readString();
        lat = in.readString();
        lng = in.readString();
        alarmType = in.readString();
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null; Parcel.writeString and readString carry null through
        // unchanged.
        dest.writeString(createTime);
        dest.writeString(sn);
        dest.writeString(name);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(alarmType);
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel; newArray returns an array of nulls
     * of the given size.
     */
    public static final Creator<ReportAlarmInfo> CREATOR = new Creator<ReportAlarmInfo>() {
        @Override
        public ReportAlarmInfo createFromParcel(Parcel in) {
            return new ReportAlarmInfo(in);
        }

        @Override
        public ReportAlarmInfo[] newArray(int size) {
            return new ReportAlarmInfo[size];
        }
    };
}
