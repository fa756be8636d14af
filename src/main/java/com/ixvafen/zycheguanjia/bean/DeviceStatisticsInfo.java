/*
 * Parcelable record of a group name with its online and offline device counts, used to pass the
 * statistics between Android components. writeToParcel writes name, onlineCount and offlineCount
 * in that order, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order. Both counts stay text, so summing or comparing them needs parsing first.
 */
package com.ixvafen.zycheguanjia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备实时统计：分组名称及其在线、离线数量（数量为数字文本）
 */
public class DeviceStatisticsInfo implements Parcelable {

    private String name;
    private String onlineCount;
    private String offlineCount;

    public DeviceStatisticsInfo() {
    }

    /**
     * 读取顺序必须与 writeToParcel 的写入顺序一致
     */
    protected DeviceStatisticsInfo(Parcel in) {
        name = in.readString();
        onlineCount = in.readString();
        offlineCount = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(String onlineCount) {
        this.onlineCount = onlineCount;
    }

    public String getOfflineCount() {
        return offlineCount;
    }

    public void setOfflineCount(String offlineCount) {
        this.offlineCount = offlineCount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(onlineCount);
        dest.writeString(offlineCount);
    }

    /**
     * Android looks up this static field to rebuild instances; newArray only allocates an array
     * whose slots are all null.
     */
    public static final Creator<DeviceStatisticsInfo> CREATOR = new Creator<DeviceStatisticsInfo>() {
        @Override
        public DeviceStatisticsInfo createFromParcel(Parcel in) {
            return new DeviceStatisticsInfo(in);
        }

        @Override
        public DeviceStatisticsInfo[] newArray(int size) {
            return new DeviceStatisticsInfo[size];
        }
    };
}
