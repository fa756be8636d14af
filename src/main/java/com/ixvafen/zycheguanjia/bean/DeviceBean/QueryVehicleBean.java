/*
 * Single-vehicle response looked up by device id; it extends BaseBean, so it also carries whatever
 * BaseBean declares. Its data record holds the owner, plate, creation time, state, group, partner,
 * brand, model, VIN, phone and follow flag, plus numeric partner and group ids. This class
 * declares setters but no getters, so values stored here are not read back through any method
 * shown.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

import com.ixvafen.zycheguanjia.bean.UrlBean.BaseBean;

/**
 * 根据设备 id 获取单台车辆信息
 */
public class QueryVehicleBean extends BaseBean {

    /**
     * Set through setData; no getter for it is declared here.
     */
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The vehicle id is an int here, while other records pass ids as text.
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
        /**
         * Follow flag as text, in the same form as isFllow in the device list record.
         */
        private String isFllow;
        private int partnerId;
        private int groupId;
        /**
         * userId is text while partnerId and groupId are ints, so comparing them needs a
         * conversion first.
         */
        private String userId;

        public void setId(int id) {
            this.id = id;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setVehicleState(String vehicleState) {
            this.vehicleState = vehicleState;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public void setVinNumber(String vinNumber) {
            this.vinNumber = vinNumber;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setIsFllow(String isFllow) {
            this.isFllow = isFllow;
        }

        public void setPartnerId(int partnerId) {
            this.partnerId = partnerId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
