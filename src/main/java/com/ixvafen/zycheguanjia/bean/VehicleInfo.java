package com.ixvafen.zycheguanjia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable vehicle record holding identifiers (vehicleId, sn, sn2), owner details (name,
 * userTel, userSex, idnum), purchase and activation dates, engine and displacement, dealer
 * contacts, and flags such as isuse and noticuser. Most values are strings; only vehicleId,
 * noticuser, userSex and isuse are ints, and these default to 0 when the no-argument constructor
 * is used. The parcel constructor and writeToParcel both handle all 21 fields in one identical
 * order, which lets the record cross process or component boundaries intact. The field
 * declarations do not follow that order, so the parcel order is defined only by those two methods.
 */
public class VehicleInfo implements Parcelable {
    private int vehicleId;
    private String sn;
    private String sn2;
    private String name;

    private String mileage;
    private int noticuser;
    private String remark;
    private String engine;
    private String shopcontactor;
    private String activeDate;
    private String vehicleTypeName;
    private String standno;
    private String buyDate;
    private String idnum;
    private String description;
    private String displacement;
    private String userTel;
    private int userSex;
    private String shopPhone;
    private String lastRtTime;
    private int isuse;

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public VehicleInfo() {

    }

    /**
     * Reads ints and strings in the exact sequence writeToParcel writes them, with vehicleId near
     * the end after isuse rather than first. Because ints and strings are mixed, any change of
     * position here without the matching change in writeToParcel would misread every later field.
     */
    public VehicleInfo(Parcel in) {
        sn = in.readString();
        sn2 = in.readString();
        mileage = in.readString();
        noticuser = in.readInt();
        remark = in.readString();
        engine = in.readString();
        shopcontactor = in.readString();
        activeDate = in.readString();
        vehicleTypeName = in.readString();
        standno = in.readString();
        buyDate = in.readString();
        idnum = in.readString();
        description = in.readString();
        displacement = in.readString();
        userTel = in.readString();
        name = in.readString();
        userSex = in.readInt();
        shopPhone = in.readString();
        // isuse, vehicleId and lastRtTime come last, matching the tail of writeToParcel.
        isuse=in.readInt();
        vehicleId=in.readInt();
        lastRtTime=in.readString();
    }

    public String getLastRtTime() {
        return lastRtTime;
    }

    public void setLastRtTime(String lastRtTime) {
        this.lastRtTime = lastRtTime;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public int getNoticuser() {
        return noticuser;
    }

    public void setNoticuser(int noticuser) {
        this.noticuser = noticuser;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getShopcontactor() {
        return shopcontactor;
    }

    public void setShopcontactor(String shopcontactor) {
        this.shopcontactor = shopcontactor;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getStandno() {
        return standno;
    }

    public void setStandno(String standno) {
        this.standno = standno;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getIdnum() {
        return idnum;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public int getIsuse() {
        return isuse;
    }

    public void setIsuse(int isuse) {
        this.isuse = isuse;
    }

    public String getSn2() {
        return sn2;
    }

    public void setSn2(String sn2) {
        this.sn2 = sn2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the parcel constructor: a new field must go in at
        // the same position in both places.
        dest.writeString(sn);
        dest.writeString(sn2);
        dest.writeString(mileage);
        // One of four ints in the sequence; each int must be paired with readInt at the same
        // position on the read side.
        dest.writeInt(noticuser);
        dest.writeString(remark);
        dest.writeString(engine);
        dest.writeString(shopcontactor);
        dest.writeString(activeDate);
        dest.writeString(vehicleTypeName);
        dest.writeString(standno);
        dest.writeString(buyDate);
        dest.writeString(idnum);
        dest.writeString(description);
        dest.writeString(displacement);
        dest.writeString(userTel);
        dest.writeString(name);
        dest.writeInt(userSex);
        dest.writeString(shopPhone);
        dest.writeInt(isuse);
        // vehicleId is written after isuse and before lastRtTime, not first, so it has to be read
        // at that same point.
        dest.writeInt(vehicleId);
        dest.writeString(lastRtTime);
    }

    /**
     * Lets Android rebuild vehicles from a parcel through the public parcel constructor and create
     * typed arrays for parcelled lists.
     */
    public static final Creator<VehicleInfo> CREATOR = new Creator<VehicleInfo>() {
        @Override
        public VehicleInfo createFromParcel(Parcel in) {
            return new VehicleInfo(in);
        }

        @Override
        public VehicleInfo[] newArray(int size) {
            return new VehicleInfo[size];
        }
    };
}
