/*
 * Parcelable holder for an activated device's number and its activation date, both kept as
 * strings; the parcel constructor reads the fields in the same order that writeToParcel writes
 * them.
 */
package com.ixvafen.zycheguanjia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActiveDeviceNumberInfo implements Parcelable {

    private String activeDeviceNumber;
    private String activeDate;

    public ActiveDeviceNumberInfo() {

    }

    /**
     * Must read number then date, matching writeToParcel; swapping either side would exchange the
     * two values without any error.
     */
    protected ActiveDeviceNumberInfo(Parcel in) {
        activeDeviceNumber = in.readString();
        activeDate = in.readString();
    }

    public String getActiveDeviceNumber() {
        return activeDeviceNumber;
    }

    public void setActiveDeviceNumber(String activeDeviceNumber) {
        this.activeDeviceNumber = activeDeviceNumber;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activeDeviceNumber);
        dest.writeString(activeDate);
    }

    /**
     * Lets Android rebuild instances and arrays from a parcel, for example when passed through
     * intent extras.
     */
    public static final Creator<ActiveDeviceNumberInfo> CREATOR = new Creator<ActiveDeviceNumberInfo>() {
        @Override
        public ActiveDeviceNumberInfo createFromParcel(Parcel in) {
            return new ActiveDeviceNumberInfo(in);
        }

        @Override
        public ActiveDeviceNumberInfo[] newArray(int size) {
            return new ActiveDeviceNumberInfo[size];
        }
    };
}
