/*
 * Holds a list of trip summary records. The outer class keeps only the list and is not Parcelable,
 * while each DataBean is Parcelable and has 16 String fields. DataBean(Parcel) reads username
 * through activeTime and then devicename, matching writeToParcel, which also puts devicename last
 * even though that field is declared third. toString prints every field except devicename.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 获取OBD上传行程列表
 */
public class GetObdTotalTripsList extends BaseBean{


    /**
     * Declared as ArrayList rather than List; it stays null until setData is called.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One trip summary. All fields are strings, so counts, durations, mileage and fuel values need
     * parsing before any math.
     */
    public static class DataBean implements Parcelable{

        private String username;

        @Override
        public String toString() {
            return "DataBean{" +
                    "username='" + username + '\'' +
                    ", carnumber='" + carnumber + '\'' +
                    ", accOffTime='" + accOffTime + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", accTotalCount='" + accTotalCount + '\'' +
                    ", dccTotalCount='" + dccTotalCount + '\'' +
                    ", overspdTotalDur='" + overspdTotalDur + '\'' +
                    ", idlespdTotalDur='" + idlespdTotalDur + '\'' +
                    ", tripDetailIds='" + tripDetailIds + '\'' +
                    ", sn='" + sn + '\'' +
                    ", detailCount='" + detailCount + '\'' +
                    ", tripObdMil='" + tripObdMil + '\'' +
                    ", tripFuelConsum='" + tripFuelConsum + '\'' +
                    ", tripDurTotal='" + tripDurTotal + '\'' +
                    ", activeTime='" + activeTime + '\'' +
                    '}';
        }

        private String carnumber;

        public String getDevicename() {
            return devicename;
        }

        public void setDevicename(String devicename) {
            this.devicename = devicename;
        }

        /**
         * Declared between carnumber and accOffTime but parceled last. Parcel order follows the
         * read and write methods, not declaration order.
         */
        private String devicename;
        private String accOffTime;
        private String createTime;
        private String accTotalCount;
        private String dccTotalCount;
        private String overspdTotalDur;
        private String idlespdTotalDur;
        private String tripDetailIds;
        private String sn;
        private String detailCount;
        private String tripObdMil;
        private String tripFuelConsum;
        private String tripDurTotal;
        private String activeTime;
        /**
         * Sixteen readString calls in the same order as writeToParcel. Because every field is a
         * String, a misordered read would not fail; it would silently put values into the wrong
         * fields.
         */
        protected DataBean(Parcel in) {
            username = in.readString();
            carnumber = in.readString();
            accOffTime = in.readString();
            createTime = in.readString();
            accTotalCount = in.readString();
            dccTotalCount = in.readString();
            overspdTotalDur = in.readString();
            idlespdTotalDur = in.readString();
            tripDetailIds = in.readString();
            sn = in.readString();
            detailCount = in.readString();
            tripObdMil = in.readString();
            tripFuelConsum = in.readString();
            tripDurTotal = in.readString();
            activeTime = in.readString();
            // Read last to match the final writeString(devicename). Any new field must be added at
            // the same position on both sides.
            devicename=in.readString();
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

        public String getDetailCount() {
            return detailCount;
        }

        public void setDetailCount(String detailCount) {
            this.detailCount = detailCount;
        }

        public String getTripObdMil() {
            return tripObdMil;
        }

        public void setTripObdMil(String tripObdMil) {
            this.tripObdMil = tripObdMil;
        }

        public String getTripFuelConsum() {
            return tripFuelConsum;
        }

        public void setTripFuelConsum(String tripFuelConsum) {
            this.tripFuelConsum = tripFuelConsum;
        }

        public String getTripDurTotal() {
            return tripDurTotal;
        }

        public void setTripDurTotal(String tripDurTotal) {
            this.tripDurTotal = tripDurTotal;
        }

        public String getTripDetailIds() {
            return tripDetailIds;
        }

        public void setTripDetailIds(String tripDetailIds) {
            this.tripDetailIds = tripDetailIds;
        }

        /**
         * Leaves all 16 fields null until the setters run.
         */
        public DataBean() {
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCarnumber() {
            return carnumber;
        }

        public void setCarnumber(String carnumber) {
            this.carnumber = carnumber;
        }

        public String getAccOffTime() {
            return accOffTime;
        }

        public void setAccOffTime(String accOffTime) {
            this.accOffTime = accOffTime;
        }

        public String getAccTotalCount() {
            return accTotalCount;
        }

        public void setAccTotalCount(String accTotalCount) {
            this.accTotalCount = accTotalCount;
        }

        public String getDccTotalCount() {
            return dccTotalCount;
        }

        public void setDccTotalCount(String dccTotalCount) {
            this.dccTotalCount = dccTotalCount;
        }

        public String getOverspdTotalDur() {
            return overspdTotalDur;
        }

        public void setOverspdTotalDur(String overspdTotalDur) {
            this.overspdTotalDur = overspdTotalDur;
        }

        public String getIdlespdTotalDur() {
            return idlespdTotalDur;
        }

        public void setIdlespdTotalDur(String idlespdTotalDur) {
            this.idlespdTotalDur = idlespdTotalDur;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(String activeTime) {
            this.activeTime = activeTime;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(username);
            dest.writeString(carnumber);
            dest.writeString(accOffTime);
            dest.writeString(createTime);
            dest.writeString(accTotalCount);
            dest.writeString(dccTotalCount);
            dest.writeString(overspdTotalDur);
            dest.writeString(idlespdTotalDur);
            dest.writeString(tripDetailIds);
            dest.writeString(sn);
            dest.writeString(detailCount);
            dest.writeString(tripObdMil);
            dest.writeString(tripFuelConsum);
            dest.writeString(tripDurTotal);
            dest.writeString(activeTime);
            // Must stay last, or it must move together with the matching readString in the
            // constructor.
            dest.writeString(devicename);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds a trip DataBean through the Parcel constructor; newArray only allocates an
         * array of nulls of the given size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
