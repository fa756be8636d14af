/*
 * Parcelable vehicle summary holding the total, online, invalid and offline vehicle counts and the
 * alarm count. Every count is kept as a string, so callers parse it themselves before doing
 * arithmetic. The parcel constructor and writeToParcel handle the five fields in the same fixed
 * order.
 */
package com.ixvafen.zycheguanjia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryInfo implements Parcelable {


    private String vehicleCount;
    private String onlineVehicleCount;
    private String invalidVehicleCount;
    private String offlineVehicleCount;
    private String alarmCount;


    public SummaryInfo() {

    }

    /**
     * Reads in the order written below (total, online, invalid, offline, alarms); since all five
     * are strings, a reordering would silently swap counts instead of failing.
     */
    protected SummaryInfo(Parcel in) {
        vehicleCount = in.readString();
        onlineVehicleCount = in.readString();
        invalidVehicleCount = in.readString();
        offlineVehicleCount = in.readString();
        alarmCount = in.readString();
    }

    public String getVehicleCount() {
        return vehicleCount;
    }

    public void setVehicleCount(String vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    public String getOnlineVehicleCount() {
        return onlineVehicleCount;
    }

    public void setOnlineVehicleCount(String onlineVehicleCount) {
        this.onlineVehicleCount = onlineVehicleCount;
    }

    public String getInvalidVehicleCount() {
        return invalidVehicleCount;
    }

    public void setInvalidVehicleCount(String invalidVehicleCount) {
        this.invalidVehicleCount = invalidVehicleCount;
    }

    public String getOfflineVehicleCount() {
        return offlineVehicleCount;
    }

    public void setOfflineVehicleCount(String offlineVehicleCount) {
        this.offlineVehicleCount = offlineVehicleCount;
    }

    public String getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(String alarmCount) {
        this.alarmCount = alarmCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vehicleCount);
        dest.writeString(onlineVehicleCount);
        dest.writeString(invalidVehicleCount);
        dest.writeString(offlineVehicleCount);
        dest.writeString(alarmCount);
    }

    /**
     * Recreates summaries from a parcel and supplies typed arrays for parcelled lists.
     */
    public static final Creator<SummaryInfo> CREATOR = new Creator<SummaryInfo>() {
        @Override
        public SummaryInfo createFromParcel(Parcel in) {
            return new SummaryInfo(in);
        }

        @Override
        public SummaryInfo[] newArray(int size) {
            return new SummaryInfo[size];
        }
    };
}
