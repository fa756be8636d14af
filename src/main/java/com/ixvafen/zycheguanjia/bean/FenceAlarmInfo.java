/*
 * Parcelable record of one electric-fence alarm: the fence type and name, the device SN, the alarm
 * range, a name, the trigger type and the alarm time, all as strings. writeToParcel and the parcel
 * constructor handle the seven fields in one fixed order, which is what lets an instance pass
 * between components and come back whole.
 */
package com.ixvafen.zycheguanjia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FenceAlarmInfo implements Parcelable {

    private String electricFenceType;
    private String sn;
    private String electricFenceName;
    private String alarmRange;
    private String name;
    private String triggerType;
    private String alarmTime;


    public FenceAlarmInfo() {
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them; because every field
     * is a string, a mismatch would not fail but would quietly put values into the wrong fields.
     */
    protected FenceAlarmInfo(Parcel in) {
        electricFenceType = in.readString();
        sn = in.readString();
        electricFenceName = in.readString();
        alarmRange = in.readString();
        name = in.readString();
        triggerType = in.readString();
        alarmTime = in.readString();
    }

    public String getElectricFenceType() {
        return electricFenceType;
    }

    public void setElectricFenceType(String electricFenceType) {
        this.electricFenceType = electricFenceType;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getElectricFenceName() {
        return electricFenceName;
    }

    public void setElectricFenceName(String electricFenceName) {
        this.electricFenceName = electricFenceName;
    }

    public String getAlarmRange() {
        return alarmRange;
    }

    public void setAlarmRange(String alarmRange) {
        this.alarmRange = alarmRange;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the parcel constructor, so any field added here needs to
        // be added at the same position there.
        dest.writeString(electricFenceType);
        dest.writeString(sn);
        dest.writeString(electricFenceName);
        dest.writeString(alarmRange);
        dest.writeString(name);
        dest.writeString(triggerType);
        dest.writeString(alarmTime);
    }

    /**
     * Rebuilds alarms from a parcel through the protected constructor and supplies typed arrays
     * for parcelled lists.
     */
    public static final Creator<FenceAlarmInfo> CREATOR = new Creator<FenceAlarmInfo>() {
        @Override
        public FenceAlarmInfo createFromParcel(Parcel in) {
            return new FenceAlarmInfo(in);
        }

        @Override
        public FenceAlarmInfo[] newArray(int size) {
            return new FenceAlarmInfo[size];
        }
    };
}
