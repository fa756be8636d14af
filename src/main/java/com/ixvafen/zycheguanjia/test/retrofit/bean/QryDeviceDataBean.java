/*
 * Holds one device's status record: identity, GPS position, connection state, power and signal
 * readings, with nearly every value stored as a string. Every accessor simply reads or writes its
 * field except setvId, which takes any Object and passes it through the inherited
 * changeIntToString before storing it. toString builds a one-line dump of the fields for logging.
 */
package com.ixvafen.zycheguanjia.test.retrofit.bean;

import com.ixvafen.zycheguanjia.bean.UrlBean.BaseBean;

public class QryDeviceDataBean extends BaseBean {

    private String devicename;
    private String communicationTime;
    private String vehicleState;
    private String gpstime;
    /**
     * Like the other flags here, it is kept as raw text, so callers compare strings rather than
     * booleans.
     */
    private String isFllow;
    private String sn;
    private String connectedtype;
    private String typeid;

    private String locationType;
    /**
     * Coordinates and speed are kept as text exactly as set; callers must parse them before doing
     * any arithmetic.
     */
    private String lat;
    private String lng;
    private String speed;
    private String inTime;
    private String deFenceid;
    private String oilPower;
    private String gposition;
    private String connect;
    private String voltage;
    private String signalgsm;
    private String objectStete;
    private String id;
    /**
     * Can only be written through setvId, so it always holds whatever changeIntToString returned.
     */
    private String vId;

    /**
     * The only numeric field; it stays 0 until setIsObd is called.
     */
    private int isObd;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public int getIsObd() {
        return isObd;
    }

    public void setIsObd(int isObd) {
        this.isObd = isObd;
    }

    @Override
    public String toString() {
        // The output includes every string field except typeid, and it leaves out isObd.
        return "DataBean{" +
                "devicename='" + devicename + '\'' +
                ", communicationTime='" + communicationTime + '\'' +
                ", vehicleState='" + vehicleState + '\'' +
                ", gpstime='" + gpstime + '\'' +
                ", isFllow='" + isFllow + '\'' +
                ", sn='" + sn + '\'' +
                ", connectedtype='" + connectedtype + '\'' +
                ", locationType='" + locationType + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", speed='" + speed + '\'' +
                ", inTime='" + inTime + '\'' +
                ", deFenceid='" + deFenceid + '\'' +
                ", oilPower='" + oilPower + '\'' +
                ", gposition='" + gposition + '\'' +
                ", connect='" + connect + '\'' +
                ", voltage='" + voltage + '\'' +
                ", signalgsm='" + signalgsm + '\'' +
                ", objectStete='" + objectStete + '\'' +
                ", id='" + id + '\'' +
                ", vid'" + vId + '\'' +
                '}';
    }

    public String getvId() {
        return vId;
    }

    /**
     * Takes an Object rather than a String, so the stored text is whatever the inherited
     * changeIntToString makes of the argument.
     */
    public void setvId(Object value) {
        this.vId = changeIntToString(value);
    }

    public String getDeFenceid() {
        return deFenceid;
    }

    public void setDeFenceid(String deFenceid) {
        this.deFenceid = deFenceid;
    }

    public String getOilPower() {
        return oilPower;
    }

    public void setOilPower(String oilPower) {
        this.oilPower = oilPower;
    }

    public String getGposition() {
        return gposition;
    }

    public void setGposition(String gposition) {
        this.gposition = gposition;
    }

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getSignalgsm() {
        return signalgsm;
    }

    public void setSignalgsm(String signalgsm) {
        this.signalgsm = signalgsm;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    /**
     * Stored and returned unchanged; like the other string setters, it accepts null.
     */
    public String getObjectStete() {
        return objectStete;
    }

    public void setObjectStete(String objectStete) {
        this.objectStete = objectStete;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getId() {
        return id;
    }

    /**
     * Unlike vId, id is stored directly without any conversion.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getConnectedtype() {
        return connectedtype;
    }

    public void setConnectedtype(String connectedtype) {
        this.connectedtype = connectedtype;
    }

    public String getSn() {
        return sn;
    }

    /**
     * sn and devicename are independent fields; setting one never changes the other.
     */
    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getCommunicationTime() {
        return communicationTime;
    }

    public void setCommunicationTime(String communicationTime) {
        this.communicationTime = communicationTime;
    }

    public String getVehicleState() {
        return vehicleState;
    }

    public void setVehicleState(String vehicleState) {
        this.vehicleState = vehicleState;
    }

    public String getGpstime() {
        return gpstime;
    }

    public void setGpstime(String gpstime) {
        this.gpstime = gpstime;
    }

    public String getIsFllow() {
        return isFllow;
    }

    /**
     * Stores the value as given, with no check or normalisation.
     */
    public void setIsFllow(String isFllow) {
        this.isFllow = isFllow;
    }
}
