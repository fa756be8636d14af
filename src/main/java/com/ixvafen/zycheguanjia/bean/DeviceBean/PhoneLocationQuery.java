/*
 * Holds the parsed phone-location query: data is an ArrayList of points, each with phone, lat,
 * lng, location and createtime as strings. Points are Parcelable: they write the five strings in
 * one fixed order, and the Parcel constructor reads them back in the same order. phone and
 * createtime have no getters but still go through the parcel, so a round trip keeps them.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 手机定位查询
 */
public class PhoneLocationQuery {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        private String phone;
        /**
         * Kept as text; parse it before placing the point on a map.
         */
        private String lat;
        private String lng;
        private String location;
        private String createtime;

        public DataBean() {
        }

        /**
         * 读取顺序必须与 writeToParcel 的写入顺序一致
         */
        protected DataBean(Parcel in) {
            phone = in.readString();
            lat = in.readString();
            lng = in.readString();
            location = in.readString();
            createtime = in.readString();
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getLocation() {
            return location;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(phone);
            dest.writeString(lat);
            dest.writeString(lng);
            dest.writeString(location);
            dest.writeString(createtime);
        }

        /**
         * Rebuilds points through the Parcel constructor; newArray only allocates an empty array.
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
