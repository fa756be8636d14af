/*
 * Parcelable record of a long-parking alarm holding time, sn, device name and type, all as
 * strings. writeToParcel writes createTime, sn, name, type in that order and the Parcel
 * constructor reads them back in the same order. sn has a setter but no getter here, yet it is
 * still carried through the parcel.
 */
package com.ixvafen.zycheguanjia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 长期停车报警信息
 */
public class StatisticsAlarmInfo implements Parcelable {

    private String createTime;
    private String sn;
    private String name;
    private String type;

    public StatisticsAlarmInfo() {
    }

    /**
     * 读取顺序必须与 writeToParcel 的写入顺序一致
     */
    protected StatisticsAlarmInfo(Parcel in) {
        createTime = in.readString();
        sn = in.readString();
        name = in.readString();
        type = in.readString();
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order without changing the constructor would hand each value to the wrong
        // field on the receiving side.
        dest.writeString(createTime);
        dest.writeString(sn);
        dest.writeString(name);
        dest.writeString(type);
    }

    /**
     * Android uses this CREATOR to rebuild instances; newArray returns an array of nulls.
     */
    public static final Creator<StatisticsAlarmInfo> CREATOR = new Creator<StatisticsAlarmInfo>() {
        @Override
        public StatisticsAlarmInfo createFromParcel(Parcel in) {
            return new StatisticsAlarmInfo(in);
        }

        @Override
        public StatisticsAlarmInfo[] newArray(int size) {
            return new StatisticsAlarmInfo[size];
        }
    };
}
