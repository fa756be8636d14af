/*
 * Holds a set of vehicle counts, each stored as text, plus a text field named onlinevids, all
 * through plain getter and setter pairs with no logic.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

public class GetVechicleNumber extends BaseBean {

    /**
     * The counts are Strings, so any total or comparison needs parsing first. Unset counts stay
     * null, and nothing here checks that the separate counts add up to vehicleNum.
     */
    private String onlineNum;
    private String offlineNum;
    private String longStopNum;
    private String powerFailNum;
    private String warnNum;
    private String runNum;
    private String stopNum;
    private String vehicleNum;

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getOnlinevids() {
        return onlinevids;
    }

    public void setOnlinevids(String onlinevids) {
        this.onlinevids = onlinevids;
    }

    /**
     * Declared after its own accessors, which Java allows, because field order does not affect
     * access from methods. Like the other fields, it starts as null.
     */
    private String onlinevids;
    public String getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(String onlineNum) {
        this.onlineNum = onlineNum;
    }

    public String getOfflineNum() {
        return offlineNum;
    }

    public void setOfflineNum(String offlineNum) {
        this.offlineNum = offlineNum;
    }

    public String getLongStopNum() {
        return longStopNum;
    }

    public void setLongStopNum(String longStopNum) {
        this.longStopNum = longStopNum;
    }

    public String getPowerFailNum() {
        return powerFailNum;
    }

    public void setPowerFailNum(String powerFailNum) {
        this.powerFailNum = powerFailNum;
    }

    public String getWarnNum() {
        return warnNum;
    }

    public void setWarnNum(String warnNum) {
        this.warnNum = warnNum;
    }

    public String getRunNum() {
        return runNum;
    }

    public void setRunNum(String runNum) {
        this.runNum = runNum;
    }

    public String getStopNum() {
        return stopNum;
    }

    public void setStopNum(String stopNum) {
        this.stopNum = stopNum;
    }
}
