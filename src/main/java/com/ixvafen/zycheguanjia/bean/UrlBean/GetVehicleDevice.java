/*
 * Lists the devices bound to a vehicle and extends BaseBean. Each device record holds sn,
 * typecode, position, vehicleid, imei and device name and is Parcelable; the Parcel constructor
 * reads these fields in the order writeToParcel writes them, with vehicleid as the only int
 * between the strings. All six fields have getters and no setters, so a record is filled either by
 * writing the fields directly or by reading a parcel.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 获取车辆绑定的设备
 */
public class GetVehicleDevice extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        private String sn;
        private String typecode;
        private String position;
        private int vehicleid;
        private String imei;
        private String devicename;

        public DataBean() {
        }

        /**
         * 读取顺序必须与 writeToParcel 的写入顺序一致
         */
        protected DataBean(Parcel in) {
            sn = in.readString();
            typecode = in.readString();
            position = in.readString();
            // readInt must stay at this position; moving it would shift imei and devicename onto
            // the wrong values.
            vehicleid = in.readInt();
            imei = in.readString();
            devicename = in.readString();
        }

        public String getSn() {
            return sn;
        }

        public String getTypecode() {
            return typecode;
        }

        public String getPosition() {
            return position;
        }

        public int getVehicleid() {
            return vehicleid;
        }

        public String getImei() {
            return imei;
        }

        public String getDevicename() {
            return devicename;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sn);
            dest.writeString(typecode);
            dest.writeString(position);
            // Written as an int between strings, matching the readInt in the Parcel constructor.
            dest.writeInt(vehicleid);
            dest.writeString(imei);
            dest.writeString(devicename);
        }

        /**
         * Android uses CREATOR to rebuild a record from a parcel; newArray returns an array of
         * nulls of the given size.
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
