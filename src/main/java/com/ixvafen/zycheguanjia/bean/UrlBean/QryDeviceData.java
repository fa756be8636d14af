/*
 * Models a device query reply as a list of DataBean entries, one per device. Each entry holds
 * device identifiers, the bound vehicle and its owner, group and partner data, online and
 * connection state, and a nested GpsinfoBean with the device's last GPS fix. Fields are exposed
 * only through setters. Speed, coordinates and times are carried as strings, so any consumer has
 * to parse them itself.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.util.List;

/**
 * 设备数据查询（旧接口 /device/qryDeviceData）
 */
public class QryDeviceData extends BaseBean {

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The int fields default to 0, and isonline defaults to false, when a value is never set.
         */
        private int id;
        private String imei;
        private String sn;
        private int status;
        private int partnerid;
        /**
         * isonline is a primitive boolean, while isObd and connectedtype are kept as strings, so
         * these flags are tested in different ways.
         */
        private boolean isonline;
        /**
         * vId, vIds and isOnlinevIds are each a single string; none of them is split or parsed
         * here.
         */
        private String vId;
        private String vinnumber;
        private String carnumber;
        private String lbsInfo;
        private int groupId;
        private String groupName;
        private String position;
        private String devicetype;
        private String typecode;
        private String operatorid;
        /**
         * seqnumber and status are ints, while operatorid and typecode stay strings even though
         * they are identifiers.
         */
        private int seqnumber;
        private String partnername;
        private String vIds;
        private String isOnlinevIds;
        private String vehicleState;
        private String stopTime;
        private String communicationTime;
        private String isObd;
        private String connectedtype;
        private String userName;
        private String userPhone;
        /**
         * Nested last-position record; it stays null until setGpsinfo is called.
         */
        private GpsinfoBean gpsinfo;

        public void setId(int id) {
            this.id = id;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPartnerid(int partnerid) {
            this.partnerid = partnerid;
        }

        public void setIsonline(boolean isonline) {
            this.isonline = isonline;
        }

        public void setVId(String vId) {
            this.vId = vId;
        }

        public void setVinnumber(String vinnumber) {
            this.vinnumber = vinnumber;
        }

        public void setCarnumber(String carnumber) {
            this.carnumber = carnumber;
        }

        public void setLbsInfo(String lbsInfo) {
            this.lbsInfo = lbsInfo;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setDevicetype(String devicetype) {
            this.devicetype = devicetype;
        }

        public void setTypecode(String typecode) {
            this.typecode = typecode;
        }

        public void setOperatorid(String operatorid) {
            this.operatorid = operatorid;
        }

        public void setSeqnumber(int seqnumber) {
            this.seqnumber = seqnumber;
        }

        public void setPartnername(String partnername) {
            this.partnername = partnername;
        }

        public void setVIds(String vIds) {
            this.vIds = vIds;
        }

        public void setIsOnlinevIds(String isOnlinevIds) {
            this.isOnlinevIds = isOnlinevIds;
        }

        public void setVehicleState(String vehicleState) {
            this.vehicleState = vehicleState;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public void setCommunicationTime(String communicationTime) {
            this.communicationTime = communicationTime;
        }

        public void setIsObd(String isObd) {
            this.isObd = isObd;
        }

        public void setConnectedtype(String connectedtype) {
            this.connectedtype = connectedtype;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setGpsinfo(GpsinfoBean gpsinfo) {
            this.gpsinfo = gpsinfo;
        }

        /**
         * Last GPS fix of the device: coordinates, speed, direction, elevation, precision,
         * satellite count, validity and several timestamps. Every field is a string except id.
         */
        public static class GpsinfoBean {

            private String loType;
            private String precision;
            private String speed;
            private String direction;
            private String elevation;
            private String devtime;
            /**
             * lng, lat and their loType and laType companions are text, so turning them into map
             * coordinates needs Double.parseDouble or similar, which throws on empty or
             * non-numeric input.
             */
            private String lng;
            private String oriLocationType;
            /**
             * id is the only int in this record and defaults to 0 when never set.
             */
            private int id;
            /**
             * gpstime, devtime and intime are three separate timestamp strings; none of them is
             * parsed or compared here.
             */
            private String gpstime;
            private String deviceNo;
            private String laType;
            private String locationType;
            private String intime;
            private String isValid;
            private String satelliteNum;
            private String lat;

            public void setLoType(String loType) {
                this.loType = loType;
            }

            public void setPrecision(String precision) {
                this.precision = precision;
            }

            public void setSpeed(String speed) {
                this.speed = speed;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public void setElevation(String elevation) {
                this.elevation = elevation;
            }

            public void setDevtime(String devtime) {
                this.devtime = devtime;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public void setOriLocationType(String oriLocationType) {
                this.oriLocationType = oriLocationType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setGpstime(String gpstime) {
                this.gpstime = gpstime;
            }

            public void setDeviceNo(String deviceNo) {
                this.deviceNo = deviceNo;
            }

            public void setLaType(String laType) {
                this.laType = laType;
            }

            public void setLocationType(String locationType) {
                this.locationType = locationType;
            }

            public void setIntime(String intime) {
                this.intime = intime;
            }

            public void setIsValid(String isValid) {
                this.isValid = isValid;
            }

            public void setSatelliteNum(String satelliteNum) {
                this.satelliteNum = satelliteNum;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }
        }
    }
}
