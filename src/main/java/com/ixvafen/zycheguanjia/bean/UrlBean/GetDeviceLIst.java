/*
 * Device lookup by imei: a list of device records, each Parcelable so it can be passed between
 * components. The Parcel constructor reads id, sn, imei, typecode and status in the order
 * writeToParcel writes them, ints and strings interleaved; reading in another order would misread
 * the values. Only sn and status are exposed through getters.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 根据 imei 查询设备
 */
public class GetDeviceLIst {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        private int id;
        private String sn;
        private String imei;
        private String typecode;
        /**
         * 2 表示已被绑定
         */
        private int status;

        public DataBean() {
        }

        /**
         * 读取顺序必须与 writeToParcel 的写入顺序一致
         */
        protected DataBean(Parcel in) {
            // Ints and strings must be read with the matching readInt or readString at each
            // position, mirroring writeToParcel.
            id = in.readInt();
            sn = in.readString();
            imei = in.readString();
            typecode = in.readString();
            status = in.readInt();
        }

        public String getSn() {
            return sn;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(sn);
            dest.writeString(imei);
            dest.writeString(typecode);
            dest.writeInt(status);
        }

        /**
         * Android uses CREATOR to rebuild a record from a parcel; newArray returns an array of
         * nulls.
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
