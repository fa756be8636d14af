/*
 * Holds the parsed reply of a paged alarm-list query, with one DataBean per alarm row in data.
 * Each row is Parcelable so it can be passed between components. writeToParcel writes its fourteen
 * fields in one fixed order, the Parcel constructor reads them back in that same order, and
 * CREATOR is what the Android runtime calls to rebuild rows. username has no getter, but it is
 * still written and read, so a round trip keeps the whole row.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 根据条件分页查询报警列表
 */
public class GetDeviceAlertList {

    /**
     * Never set in this class, so it is null until a parser fills it; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The public no-arg constructor makes an empty row; the Parcel constructor is only for
     * CREATOR.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private String username;
        private String devicename;
        private String sn;
        private String carnumber;
        /**
         * 1、2 为未处理，其余为已处理
         */
        private int status;
        private String alerttime;
        private String address;
        private String typename;
        private String batchnum;
        private String mobileno;
        private String groupname;
        private String vinnumber;
        private String partnername;

        public DataBean() {
        }

        /**
         * 读取顺序必须与 writeToParcel 的写入顺序一致
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            username = in.readString();
            devicename = in.readString();
            sn = in.readString();
            carnumber = in.readString();
            // This is an int slot at this position. Swapping it for a readString, or moving it,
            // shifts every field read after it.
            status = in.readInt();
            alerttime = in.readString();
            address = in.readString();
            typename = in.readString();
            batchnum = in.readString();
            mobileno = in.readString();
            groupname = in.readString();
            vinnumber = in.readString();
            partnername = in.readString();
        }

        public int getId() {
            return id;
        }

        public String getDevicename() {
            return devicename;
        }

        public String getSn() {
            return sn;
        }

        public String getCarnumber() {
            return carnumber;
        }

        public int getStatus() {
            return status;
        }

        public String getAlerttime() {
            return alerttime;
        }

        public String getAddress() {
            return address;
        }

        public String getTypename() {
            return typename;
        }

        public String getBatchnum() {
            return batchnum;
        }

        public String getMobileno() {
            return mobileno;
        }

        public String getGroupname() {
            return groupname;
        }

        public String getVinnumber() {
            return vinnumber;
        }

        public String getPartnername() {
            return partnername;
        }

        @Override
        public int describeContents() {
            // The row holds no file descriptors, so no special content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // There are two ints and twelve strings in total. Any field added here must also be
            // read at the same position in the Parcel constructor.
            dest.writeInt(id);
            dest.writeString(username);
            dest.writeString(devicename);
            dest.writeString(sn);
            dest.writeString(carnumber);
            dest.writeInt(status);
            dest.writeString(alerttime);
            dest.writeString(address);
            dest.writeString(typename);
            dest.writeString(batchnum);
            dest.writeString(mobileno);
            dest.writeString(groupname);
            dest.writeString(vinnumber);
            dest.writeString(partnername);
        }

        /**
         * createFromParcel delegates to the protected constructor; newArray only allocates an
         * empty array of the requested size.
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
