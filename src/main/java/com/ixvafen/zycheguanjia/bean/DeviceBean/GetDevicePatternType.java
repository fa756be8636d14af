/*
 * Holds the parsed list of device models. Each DataBean carries an id, a name and a map of the
 * alarms that model supports, keyed by name. A DataBean is Parcelable: id, name and then the whole
 * alert map are written in that order and read back in the same order.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

/**
 * 获取设备型号
 */
public class GetDevicePatternType {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        /**
         * id and name have no getters, but they still go through the parcel.
         */
        private int id;
        private String name;
        /**
         * 该型号支持的报警：名称 -> 值
         */
        private HashMap<String, String> alert;

        public DataBean() {
        }

        /**
         * 读取顺序必须与 writeToParcel 的写入顺序一致
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            alert = new HashMap<>();
            // The map is created first because readMap only fills an existing map. String's class
            // loader is used for the string keys and values.
            in.readMap(alert, String.class.getClassLoader());
        }

        public HashMap<String, String> getAlert() {
            return alert;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeMap(alert);
        }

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
