/*
 * Holds a list of per-trip records. Each record is a flat set of values that identify a vehicle
 * and its owner, plus that trip's figures. All access goes through getter and setter pairs. The
 * outer object only wraps the list, and each DataBean stands alone with no shared state, no
 * validation and no logic, so calls can come in any order. Every trip figure from tripDay to
 * tripDetailIds is kept as a String except detailCount, so callers must parse these values before
 * doing arithmetic.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.util.List;

public class GetObdTripsList {

    /**
     * No initializer or constructor fills this list, so it stays null until setData is called, and
     * callers must check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        // Returns the stored list itself rather than a copy, so adding or removing elements
        // through the result changes this object's contents.
        return data;
    }

    public void setData(List<DataBean> data) {
        // Stores the given reference as it is. Passing null clears the list, and later changes the
        // caller makes to its own list show up here too.
        this.data = data;
    }

    /**
     * One trip record. Nothing links its fields together: tripId, vehicleid and carnumber are
     * never checked against each other, and a record can hold any mix of set and unset values.
     */
    public static class DataBean {
        /**
         * An int field that was never set reads as 0, so a 0 here can't be told apart from an
         * absent value. The String fields in this class start as null instead.
         */
        private int vehicleid;
        private String vinnumber;
        private String carnumber;
        private String username;
        private String mobileno;
        private String imei;
        private String batchnum;
        /**
         * queryType is an int, unlike most fields here, and this class never checks which values
         * it may take.
         */
        private int queryType;
        /**
         * sTime and eTime are held as plain text and never parsed, so this class enforces neither
         * their format nor that sTime comes before eTime.
         */
        private String sTime;
        private String eTime;
        private int tripId;
        private String tripDay;
        /**
         * These trip figures are text. To sum them across trips, a caller must parse each one, and
         * a null or non-numeric value fails at that point; for example, Double.parseDouble(null)
         * throws a NullPointerException.
         */
        private String tripObdMil;
        private String tripGpsMil;
        private String tripMeterMil;
        private String tripFuelConsum;
        private String tripDurTotal;
        private String tripOverspdDur;
        private String tripOverspdCount;
        private String tripSpeedAvg;
        private String tripSpeedMax;
        private String tripIdleDur;
        private String tripNumOfBrak;
        private String tripAccCount;
        private String tripDecCount;
        private String tripShpturnCount;
        private String createTime;
        private String sn;
        /**
         * detailCount is an int while tripDetailIds is a single String, and nothing here keeps the
         * count equal to the number of ids held in that string.
         */
        private int detailCount;
        private String tripDetailIds;

        public int getVehicleid() {
            return vehicleid;
        }

        public void setVehicleid(int vehicleid) {
            this.vehicleid = vehicleid;
        }

        public String getVinnumber() {
            return vinnumber;
        }

        public void setVinnumber(String vinnumber) {
            this.vinnumber = vinnumber;
        }

        public String getCarnumber() {
            return carnumber;
        }

        public void setCarnumber(String carnumber) {
            this.carnumber = carnumber;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobileno() {
            return mobileno;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getBatchnum() {
            return batchnum;
        }

        public void setBatchnum(String batchnum) {
            this.batchnum = batchnum;
        }

        public int getQueryType() {
            return queryType;
        }

        public void setQueryType(int queryType) {
            this.queryType = queryType;
        }

        /**
         * Under the JavaBeans naming rule, getSTime maps to a property named STime, not sTime,
         * because its first two letters are capitals. Any tool that pairs accessors with fields by
         * name sees that spelling.
         */
        public String getSTime() {
            return sTime;
        }

        public void setSTime(String sTime) {
            this.sTime = sTime;
        }

        /**
         * The same JavaBeans naming rule applies here: getETime maps to a property named ETime,
         * while the field is eTime.
         */
        public String getETime() {
            return eTime;
        }

        public void setETime(String eTime) {
            this.eTime = eTime;
        }

        public int getTripId() {
            return tripId;
        }

        public void setTripId(int tripId) {
            this.tripId = tripId;
        }

        public String getTripDay() {
            return tripDay;
        }

        public void setTripDay(String tripDay) {
            this.tripDay = tripDay;
        }

        public String getTripObdMil() {
            return tripObdMil;
        }

        public void setTripObdMil(String tripObdMil) {
            this.tripObdMil = tripObdMil;
        }

        public String getTripGpsMil() {
            return tripGpsMil;
        }

        public void setTripGpsMil(String tripGpsMil) {
            this.tripGpsMil = tripGpsMil;
        }

        public String getTripMeterMil() {
            return tripMeterMil;
        }

        public void setTripMeterMil(String tripMeterMil) {
            this.tripMeterMil = tripMeterMil;
        }

        public String getTripFuelConsum() {
            return tripFuelConsum;
        }

        public void setTripFuelConsum(String tripFuelConsum) {
            this.tripFuelConsum = tripFuelConsum;
        }

        public String getTripDurTotal() {
            return tripDurTotal;
        }

        public void setTripDurTotal(String tripDurTotal) {
            this.tripDurTotal = tripDurTotal;
        }

        public String getTripOverspdDur() {
            return tripOverspdDur;
        }

        public void setTripOverspdDur(String tripOverspdDur) {
            this.tripOverspdDur = tripOverspdDur;
        }

        public String getTripOverspdCount() {
            return tripOverspdCount;
        }

        public void setTripOverspdCount(String tripOverspdCount) {
            this.tripOverspdCount = tripOverspdCount;
        }

        public String getTripSpeedAvg() {
            return tripSpeedAvg;
        }

        public void setTripSpeedAvg(String tripSpeedAvg) {
            this.tripSpeedAvg = tripSpeedAvg;
        }

        public String getTripSpeedMax() {
            return tripSpeedMax;
        }

        public void setTripSpeedMax(String tripSpeedMax) {
            this.tripSpeedMax = tripSpeedMax;
        }

        public String getTripIdleDur() {
            return tripIdleDur;
        }

        public void setTripIdleDur(String tripIdleDur) {
            this.tripIdleDur = tripIdleDur;
        }

        public String getTripNumOfBrak() {
            return tripNumOfBrak;
        }

        public void setTripNumOfBrak(String tripNumOfBrak) {
            this.tripNumOfBrak = tripNumOfBrak;
        }

        public String getTripAccCount() {
            return tripAccCount;
        }

        public void setTripAccCount(String tripAccCount) {
            this.tripAccCount = tripAccCount;
        }

        public String getTripDecCount() {
            return tripDecCount;
        }

        public void setTripDecCount(String tripDecCount) {
            this.tripDecCount = tripDecCount;
        }

        public String getTripShpturnCount() {
            return tripShpturnCount;
        }

        public void setTripShpturnCount(String tripShpturnCount) {
            this.tripShpturnCount = tripShpturnCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getDetailCount() {
            return detailCount;
        }

        public void setDetailCount(int detailCount) {
            this.detailCount = detailCount;
        }

        public String getTripDetailIds() {
            return tripDetailIds;
        }

        public void setTripDetailIds(String tripDetailIds) {
            this.tripDetailIds = tripDetailIds;
        }
    }
}
