/*
 * Holds the reply to a device alert detail query: a return code, message, token id, error id and
 * page string around one DataBean of alert and device fields. Unlike GetDevOrderBean it does not
 * implement Parcelable, so there is no field order to keep in step. Both classes have only the
 * default public constructor and are filled through setters, with no validation or conversion of
 * values.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

public class GetDeviceAlertDetailById {

    /**
     * May stay null if never set, so readers must check getData before reading alert fields.
     */
    private DataBean data;
    /**
     * Primitive int, so it defaults to 0 rather than null when unset.
     */
    private int retCode;
    private String message;
    private String tokenId;
    private String errId;
    /**
     * Kept as a String, not a number; callers who need arithmetic must parse it first.
     */
    private String page;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getErrId() {
        return errId;
    }

    public void setErrId(String errId) {
        this.errId = errId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Separate from GetDevOrderBean.DataBean despite the same simple name, so code that uses both
     * must qualify them. It holds seventeen string fields and two ints.
     */
    public static class DataBean {

        private String sn;
        private String devicename;
        private String carnumber;
        private String partnername;
        /**
         * typeid and source are the only int fields; both default to 0 when unset, so a 0 cannot
         * be told apart from a missing value.
         */
        private int typeid;
        private String typename;
        /**
         * Coordinates are stored as strings, so a value such as "113.5" must be parsed, for
         * example with Double.parseDouble, before any math; a null or empty string would make that
         * parse throw.
         */
        private String alertLng;
        private String alertLat;
        private String address;
        private String alerttime;
        private int source;
        private String description;
        /**
         * A second coordinate pair stored independently of alertLng and alertLat; nothing here
         * keeps the two pairs consistent.
         */
        private String newLng;
        private String newLat;
        /**
         * speed and direction are strings too, so no unit or range is enforced.
         */
        private String speed;
        private String direction;
        private String devtime;
        private String communicationTime;
        private String devStatus;

        @Override
        public String toString() {
            return "DataBean{" +
                    "sn='" + sn + '\'' +
                    ", devicename='" + devicename + '\'' +
                    ", carnumber='" + carnumber + '\'' +
                    ", partnername='" + partnername + '\'' +
                    ", typeid=" + typeid +
                    ", typename='" + typename + '\'' +
                    ", alertLng='" + alertLng + '\'' +
                    ", alertLat='" + alertLat + '\'' +
                    ", address='" + address + '\'' +
                    ", alerttime='" + alerttime + '\'' +
                    ", source=" + source +
                    ", description='" + description + '\'' +
                    ", newLng='" + newLng + '\'' +
                    ", newLat='" + newLat + '\'' +
                    ", speed='" + speed + '\'' +
                    ", direction='" + direction + '\'' +
                    ", devtime='" + devtime + '\'' +
                    ", communicationTime='" + communicationTime + '\'' +
                    ", devStatus='" + devStatus + '\'' +
                    "}";
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getDevicename() {
            return devicename;
        }

        public void setDevicename(String devicename) {
            this.devicename = devicename;
        }

        public String getCarnumber() {
            return carnumber;
        }

        public void setCarnumber(String carnumber) {
            this.carnumber = carnumber;
        }

        public String getPartnername() {
            return partnername;
        }

        public void setPartnername(String partnername) {
            this.partnername = partnername;
        }

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getAlertLng() {
            return alertLng;
        }

        public void setAlertLng(String alertLng) {
            this.alertLng = alertLng;
        }

        public String getAlertLat() {
            return alertLat;
        }

        public void setAlertLat(String alertLat) {
            this.alertLat = alertLat;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAlerttime() {
            return alerttime;
        }

        public void setAlerttime(String alerttime) {
            this.alerttime = alerttime;
        }

        /**
         * Returns the stored int unchanged; no name lookup happens here, and typename is stored
         * separately from typeid.
         */
        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getNewLng() {
            return newLng;
        }

        public void setNewLng(String newLng) {
            this.newLng = newLng;
        }

        public String getNewLat() {
            return newLat;
        }

        public void setNewLat(String newLat) {
            this.newLat = newLat;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getDevtime() {
            return devtime;
        }

        public void setDevtime(String devtime) {
            this.devtime = devtime;
        }

        public String getCommunicationTime() {
            return communicationTime;
        }

        public void setCommunicationTime(String communicationTime) {
            this.communicationTime = communicationTime;
        }

        /**
         * Status stays a raw string, so comparisons against it must use equals rather than ==.
         */
        public String getDevStatus() {
            return devStatus;
        }

        public void setDevStatus(String devStatus) {
            this.devStatus = devStatus;
        }
    }
}
