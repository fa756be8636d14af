/*
 * Carries a vehicle list reply and lets each vehicle pass between Android components as a
 * Parcelable. DataBean holds one vehicle's identity, owner and grouping fields, plus a list of
 * snDataBean device records. Each level serialises itself field by field: writeToParcel writes,
 * the Parcel constructor reads back in the same sequence, and CREATOR is what Android calls to
 * rebuild instances or allocate arrays. snDataBean follows the same pattern, so a vehicle's parcel
 * embeds its devices' parcels.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 获取车辆列表（已绑定 / 未绑定）
 */
public class GetVehicls extends BaseBean {

    /**
     * Null until setData runs; getData hands back this same list object, so changes a caller makes
     * to it are seen here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int id;
        private String userName;
        private String carNumber;
        private String createtime;
        private String vehicleState;
        private String groupName;
        private String partnerName;
        private String brand;
        private String carType;
        private String vinNumber;
        private String userPhone;
        private String isFllow;
        /**
         * 为空时解析成 -99
         */
        private int partnerId;
        /**
         * 为空时解析成 -99
         */
        private int groupId;
        /**
         * 为空时为 ""
         */
        private String userId;
        /**
         * 车辆下的设备；devicelist 为 "" 时只有一条空记录
         */
        private List<snDataBean> snList;

        /**
         * The public no-argument constructor lets code build an instance through the setters; the
         * protected Parcel constructor is meant for CREATOR.
         */
        public DataBean() {
        }

        /**
         * 读取顺序必须与 writeToParcel 的写入顺序一致
         */
        protected DataBean(Parcel in) {
            // Reads follow the exact type sequence of writeToParcel: one int, eleven strings, two
            // ints, one string, then the typed list. Adding a field on one side only shifts every
            // later read onto the wrong data.
            id = in.readInt();
            userName = in.readString();
            carNumber = in.readString();
            createtime = in.readString();
            vehicleState = in.readString();
            groupName = in.readString();
            partnerName = in.readString();
            brand = in.readString();
            carType = in.readString();
            vinNumber = in.readString();
            userPhone = in.readString();
            isFllow = in.readString();
            // partnerId and groupId travel as ints, so the -99 placeholder for an empty value
            // survives the round trip unchanged.
            partnerId = in.readInt();
            groupId = in.readInt();
            userId = in.readString();
            // createTypedArrayList rebuilds each element with snDataBean.CREATOR; a list written
            // as null comes back as null, not as an empty list.
            snList = in.createTypedArrayList(snDataBean.CREATOR);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getVehicleState() {
            return vehicleState;
        }

        public void setVehicleState(String vehicleState) {
            this.vehicleState = vehicleState;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getVinNumber() {
            return vinNumber;
        }

        public void setVinNumber(String vinNumber) {
            this.vinNumber = vinNumber;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setIsFllow(String isFllow) {
            this.isFllow = isFllow;
        }

        public int getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(int partnerId) {
            this.partnerId = partnerId;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setSnList(List<snDataBean> snList) {
            this.snList = snList;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order defines the parcel layout that the Parcel constructor reads back,
            // so change both together when a field is added or removed.
            dest.writeInt(id);
            dest.writeString(userName);
            dest.writeString(carNumber);
            dest.writeString(createtime);
            dest.writeString(vehicleState);
            dest.writeString(groupName);
            dest.writeString(partnerName);
            dest.writeString(brand);
            dest.writeString(carType);
            dest.writeString(vinNumber);
            dest.writeString(userPhone);
            dest.writeString(isFllow);
            dest.writeInt(partnerId);
            dest.writeInt(groupId);
            dest.writeString(userId);
            // writeTypedList asks each snDataBean to write itself without a class name, so reading
            // it back needs snDataBean.CREATOR.
            dest.writeTypedList(snList);
        }

        /**
         * Android finds this static field by the name CREATOR when unparcelling a DataBean;
         * createFromParcel delegates to the Parcel constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Allocates an array of the requested size, all null, for Parcel to fill.
                return new DataBean[size];
            }
        };

        /**
         * One device under the vehicle: serial, connection type and GPS time, all strings,
         * parcelled in that order.
         */
        public static class snDataBean implements Parcelable {

            private String sn;
            private String connectedtype;
            private String gpstime;

            public snDataBean() {
            }

            /**
             * 读取顺序必须与 writeToParcel 的写入顺序一致
             */
            protected snDataBean(Parcel in) {
                sn = in.readString();
                connectedtype = in.readString();
                gpstime = in.readString();
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setConnectedtype(String connectedtype) {
                this.connectedtype = connectedtype;
            }

            public void setGpstime(String gpstime) {
                this.gpstime = gpstime;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Three strings, in the same order the Parcel constructor reads them.
                dest.writeString(sn);
                dest.writeString(connectedtype);
                dest.writeString(gpstime);
            }

            /**
             * DataBean's Parcel constructor also uses this creator to rebuild each entry of
             * snList.
             */
            public static final Creator<snDataBean> CREATOR = new Creator<snDataBean>() {
                @Override
                public snDataBean createFromParcel(Parcel in) {
                    return new snDataBean(in);
                }

                @Override
                public snDataBean[] newArray(int size) {
                    return new snDataBean[size];
                }
            };
        }
    }
}
