/*
 * Holds the parsed reply for one device's details, with a single DataBean in data rather than a
 * list. The DataBean is Parcelable. writeToParcel writes its twelve fields, four ints and eight
 * strings, in a fixed order, and the Parcel constructor reads them back in that order, so the two
 * must change together. CREATOR rebuilds a DataBean from a Parcel by calling that constructor.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取单台设备详细信息
 */
public class GetDeviceById {

    /**
     * Never set in this class; it stays null until a parser fills it, and getData returns it as it
     * is.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        private int id;
        private String sn;
        private String devicename;
        private String simphone;
        private String typename;
        private int typeid;
        private String imei;
        private String iccid;
        private String activetime;
        private int partnerid;
        private String partnername;
        /**
         * Zero when never set, like every int field here.
         */
        private int vehicleid;

        /**
         * Makes an empty instance with every field at its Java default: 0 for ints and null for
         * strings.
         */
        public DataBean() {
        }

        /**
         * 读取顺序必须与 writeToParcel 的写入顺序一致
         */
        protected DataBean(Parcel in) {
            // The ints sit in the first, sixth, tenth and twelfth slots (id, typeid, partnerid,
            // vehicleid). Reading a string where an int was written misaligns everything after it.
            id = in.readInt();
            sn = in.readString();
            devicename = in.readString();
            simphone = in.readString();
            typename = in.readString();
            typeid = in.readInt();
            imei = in.readString();
            iccid = in.readString();
            activetime = in.readString();
            partnerid = in.readInt();
            partnername = in.readString();
            vehicleid = in.readInt();
        }

        public int getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public String getDevicename() {
            return devicename;
        }

        public String getSimphone() {
            return simphone;
        }

        public String getTypename() {
            return typename;
        }

        public int getTypeid() {
            return typeid;
        }

        public String getImei() {
            return imei;
        }

        public String getIccid() {
            return iccid;
        }

        public String getActivetime() {
            return activetime;
        }

        public int getPartnerid() {
            return partnerid;
        }

        public String getPartnername() {
            return partnername;
        }

        public int getVehicleid() {
            return vehicleid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(sn);
            dest.writeString(devicename);
            dest.writeString(simphone);
            dest.writeString(typename);
            dest.writeInt(typeid);
            dest.writeString(imei);
            dest.writeString(iccid);
            dest.writeString(activetime);
            dest.writeInt(partnerid);
            dest.writeString(partnername);
            dest.writeInt(vehicleid);
        }

        /**
         * Used by the runtime to rebuild instances; newArray only allocates an empty array.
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
