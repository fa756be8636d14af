/*
 * Models a response made of a return code, message, token, error id and page strings, plus a list
 * of user records that each carry their own list of devices. All three levels implement
 * Parcelable, so the whole tree can be written into an Android Parcel and rebuilt. The outer
 * writeToParcel writes its scalars, then calls writeTypedList, which runs DataBean.writeToParcel
 * for each record, and that in turn writes each DevicelistBean. Reading runs the other way: each
 * CREATOR's createFromParcel calls the Parcel constructor of its own class. Several int setters
 * take Object and pass it through changeObject, so any value that is not an Integer is stored as
 * -999.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 获取绑定用户及设备信息列表
 *
 */
public class GetBindUserDevice extends BaseBean implements Parcelable {

    private int retCode;
    private String message;
    private String tokenId;
    private String errId;
    private String page;
    /**
     * Null until it is set; it also comes back null after a round trip if a null list was written.
     */
    private List<DataBean> data;



    /**
     * Same rule as BaseBean.changeObjectToInt: an Integer yields its value, and null, Long, String
     * or Double yield -999. The Object-taking setters of DataBean and DevicelistBean rely on this,
     * so setSex(2L) stores -999, not 2.
     */
    public static int changeObject(Object object)
    {
        if(object instanceof Integer)
        {
            return (Integer)object;
        }

        return -999;
    }

    /**
     * DataBean does not override toString, so each list element prints as class name plus hash,
     * and a null list prints as "null".
     */
    @Override
    public String toString() {
        return "GetBindUserDevice{" +
                "retCode=" + retCode +
                ", message='" + message + '\'' +
                ", tokenId='" + tokenId + '\'' +
                ", errId='" + errId + '\'' +
                ", page='" + page + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Leaves retCode at 0 and every reference field null until the setters run.
     */
    public GetBindUserDevice() {

    }

    /**
     * Reads back exactly what writeToParcel writes, in the same order: one int, then message,
     * tokenId, errId, page and the data list. Changing the order, or adding a field on only one side, shifts
     * every later read.
     */
    protected GetBindUserDevice(Parcel in) {
        retCode = in.readInt();
        message = in.readString();
        tokenId = in.readString();
        errId = in.readString();
        page = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, and otherwise
        // builds each element through DataBean.CREATOR.
        data = in.createTypedArrayList(DataBean.CREATOR);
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One user record: int ids and a sex code, account and region strings, vehicle strings, two
     * address groups whose coordinates and fence ids are text, and the list of attached devices.
     */
    public static class DataBean implements Parcelable {

        private int userdeviceId;
        private String mobile;
        private int userid;
        private String activestatus;
        private String username;
        private String password;
        private int sex;
        private String email;
        private String idcard;
        private int provinceid;
        private int cityid;
        private String provincename;
        private String cityname;
        private int vehicleid;
        private int partnerid;
        private String vinnumber;
        private String carnumber;
        private String brand;
        private String engnumber;
        private String companyAddr;
        private String companyLat;
        private String companyLon;
        private String comFenceId;
        private String familyAddr;
        private String familyLat;
        private String familyLon;
        private String famFenceId;
        /**
         * Parceled last in this record, after all 27 scalar fields.
         */
        private List<DevicelistBean> devicelist;

        /**
         * Fields stay at 0 or null; the Parcel constructor and the setters are the only ways
         * values arrive.
         */
        public DataBean() {

        }

        /**
         * Must mirror DataBean.writeToParcel field for field: 27 values, with ints and strings
         * interleaved, then the device list. A missing, extra or swapped read misaligns every value after it, so edit
         * both methods together.
         */
        protected DataBean(Parcel in) {
            userdeviceId = in.readInt();
            mobile = in.readString();
            userid = in.readInt();
            activestatus = in.readString();
            username = in.readString();
            password = in.readString();
            sex = in.readInt();
            email = in.readString();
            idcard = in.readString();
            provinceid = in.readInt();
            cityid = in.readInt();
            provincename = in.readString();
            cityname = in.readString();
            vehicleid = in.readInt();
            partnerid = in.readInt();
            vinnumber = in.readString();
            carnumber = in.readString();
            brand = in.readString();
            engnumber = in.readString();
            companyAddr = in.readString();
            companyLat = in.readString();
            companyLon = in.readString();
            comFenceId = in.readString();
            familyAddr = in.readString();
            familyLat = in.readString();
            familyLon = in.readString();
            famFenceId = in.readString();
            // Goes through DevicelistBean.CREATOR, so the nested reads must end exactly where
            // DevicelistBean.writeToParcel stopped, or the next record starts at the wrong offset.
            devicelist = in.createTypedArrayList(DevicelistBean.CREATOR);
        }

        public int getUserdeviceId() {
            return userdeviceId;
        }

        /**
         * Takes Object so any parsed value can be handed in. Only an Integer is kept; a Long,
         * String or null becomes -999 via changeObject.
         */
        public void setUserdeviceId(Object object) {
            this.userdeviceId = changeObject(object);
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getUserid() {
            return userid;
        }

        /**
         * Unlike the neighbouring id setters, this one takes a plain int, so no -999 substitution
         * happens here.
         */
        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getActivestatus() {
            return activestatus;
        }

        public void setActivestatus(String activestatus) {
            this.activestatus = activestatus;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public int getSex() {
            return sex;
        }

        /**
         * Example: setSex(1) stores 1, while setSex("1") stores -999 because the String fails the
         * Integer check.
         */
        public void setSex(Object object) {
            this.sex = changeObject(object);
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public int getProvinceid() {
            return provinceid;
        }

        /**
         * setProvinceid(null) stores -999 rather than throwing.
         */
        public void setProvinceid(Object object) {
            this.provinceid = changeObject(object);
        }

        public int getCityid() {
            return cityid;
        }

        /**
         * Falls back on its own, so cityid can be -999 while provinceid holds a real id, or the
         * other way round.
         */
        public void setCityid(Object object) {
            this.cityid = changeObject(object);
        }

        public String getProvincename() {
            return provincename;
        }

        public void setProvincename(String provincename) {
            this.provincename = provincename;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public int getVehicleid() {
            return vehicleid;
        }

        /**
         * This record's vehicle id. DevicelistBean keeps its own vehicleid, set the same way, and
         * nothing here checks that the two agree.
         */
        public void setVehicleid(Object object) {
            this.vehicleid = changeObject(object);
        }

        public int getPartnerid() {
            return partnerid;
        }

        /**
         * Same -999 fallback as the other Object-taking setters.
         */
        public void setPartnerid(Object object) {
            this.partnerid = changeObject(object);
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

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getEngnumber() {
            return engnumber;
        }

        public void setEngnumber(String engnumber) {
            this.engnumber = engnumber;
        }

        public String getCompanyAddr() {
            return companyAddr;
        }

        public void setCompanyAddr(String companyAddr) {
            this.companyAddr = companyAddr;
        }

        public String getCompanyLat() {
            return companyLat;
        }

        /**
         * Coordinates are kept as text and parceled with writeString and readString; no numeric
         * check is made anywhere in this class.
         */
        public void setCompanyLat(String companyLat) {
            this.companyLat = companyLat;
        }

        public String getCompanyLon() {
            return companyLon;
        }

        public void setCompanyLon(String companyLon) {
            this.companyLon = companyLon;
        }

        public String getComFenceId() {
            return comFenceId;
        }

        public void setComFenceId(String comFenceId) {
            this.comFenceId = comFenceId;
        }

        public String getFamilyAddr() {
            return familyAddr;
        }

        public void setFamilyAddr(String familyAddr) {
            this.familyAddr = familyAddr;
        }

        public String getFamilyLat() {
            return familyLat;
        }

        public void setFamilyLat(String familyLat) {
            this.familyLat = familyLat;
        }

        public String getFamilyLon() {
            return familyLon;
        }

        public void setFamilyLon(String familyLon) {
            this.familyLon = familyLon;
        }

        public String getFamFenceId() {
            return famFenceId;
        }

        public void setFamFenceId(String famFenceId) {
            this.famFenceId = famFenceId;
        }

        public List<DevicelistBean> getDevicelist() {
            return devicelist;
        }

        public void setDevicelist(List<DevicelistBean> devicelist) {
            this.devicelist = devicelist;
        }

        /**
         * The order and the int/string type of each write must match DataBean(Parcel) one to one.
         * Moving writeInt(sex) after writeString(email), for example, would shift every value that
         * follows it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(userdeviceId);
            dest.writeString(mobile);
            dest.writeInt(userid);
            dest.writeString(activestatus);
            dest.writeString(username);
            dest.writeString(password);
            dest.writeInt(sex);
            dest.writeString(email);
            dest.writeString(idcard);
            dest.writeInt(provinceid);
            dest.writeInt(cityid);
            dest.writeString(provincename);
            dest.writeString(cityname);
            dest.writeInt(vehicleid);
            dest.writeInt(partnerid);
            dest.writeString(vinnumber);
            dest.writeString(carnumber);
            dest.writeString(brand);
            dest.writeString(engnumber);
            dest.writeString(companyAddr);
            dest.writeString(companyLat);
            dest.writeString(companyLon);
            dest.writeString(comFenceId);
            dest.writeString(familyAddr);
            dest.writeString(familyLat);
            dest.writeString(familyLon);
            dest.writeString(famFenceId);
            // writeTypedList writes the element count (-1 for null) and then calls each device's
            // writeToParcel; createTypedArrayList on the read side expects exactly this layout.
            dest.writeTypedList(devicelist);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The GetBindUserDevice constructor passes this to createTypedArrayList to rebuild each
         * record.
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

        /**
         * One device attached to a record: two int ids, eleven strings, two more ints and a final
         * string, all parceled in declaration order.
         */
        public static class DevicelistBean implements Parcelable {

            private int id;
            private int vehicleid;
            private String sn;
            private String position;
            private String remark;
            private String createtime;
            private String imei;
            private String lastlng;
            private String lastlat;
            private String gpstime;
            private String simphone;
            private String iccid;
            private String typecode;
            private int seqnumber;
            private int partnerid;
            private String connectedtype;

            public DevicelistBean() {

            }

            /**
             * Reads 16 values in the order DevicelistBean.writeToParcel writes them: 2 ints, 11
             * strings, 2 ints, 1 string. Keep both methods in step.
             */
            protected DevicelistBean(Parcel in) {
                id = in.readInt();
                vehicleid = in.readInt();
                sn = in.readString();
                position = in.readString();
                remark = in.readString();
                createtime = in.readString();
                imei = in.readString();
                lastlng = in.readString();
                lastlat = in.readString();
                gpstime = in.readString();
                simphone = in.readString();
                iccid = in.readString();
                typecode = in.readString();
                seqnumber = in.readInt();
                partnerid = in.readInt();
                connectedtype = in.readString();
            }

            public int getId() {
                return id;
            }

            /**
             * Stores -999 for anything that is not an Integer, including null.
             */
            public void setId(Object object) {
                this.id = changeObject(object);
            }

            public int getVehicleid() {
                return vehicleid;
            }

            public void setVehicleid(Object object) {
                // The device's own vehicle id. It is not checked against the enclosing
                // DataBean.vehicleid.
                this.vehicleid =changeObject(object);
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getImei() {
                return imei;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public String getLastlng() {
                return lastlng;
            }

            public void setLastlng(String lastlng) {
                this.lastlng = lastlng;
            }

            public String getLastlat() {
                return lastlat;
            }

            public void setLastlat(String lastlat) {
                this.lastlat = lastlat;
            }

            public String getGpstime() {
                return gpstime;
            }

            public void setGpstime(String gpstime) {
                this.gpstime = gpstime;
            }

            public String getSimphone() {
                return simphone;
            }

            public void setSimphone(String simphone) {
                this.simphone = simphone;
            }

            public String getIccid() {
                return iccid;
            }

            public void setIccid(String iccid) {
                this.iccid = iccid;
            }

            public String getTypecode() {
                return typecode;
            }

            public void setTypecode(String typecode) {
                this.typecode = typecode;
            }

            public int getSeqnumber() {
                return seqnumber;
            }

            public void setSeqnumber(Object object) {
                // Example: setSeqnumber(7) stores 7, while setSeqnumber(7L) or setSeqnumber("7")
                // store -999.
                this.seqnumber = changeObject(object);
            }

            public int getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(Object object) {
                // Same -999 fallback as the other Object setters.
                this.partnerid = changeObject(object);
            }

            public String getConnectedtype() {
                return connectedtype;
            }

            public void setConnectedtype(String connectedtype) {
                this.connectedtype = connectedtype;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(vehicleid);
                dest.writeString(sn);
                dest.writeString(position);
                dest.writeString(remark);
                dest.writeString(createtime);
                dest.writeString(imei);
                dest.writeString(lastlng);
                dest.writeString(lastlat);
                dest.writeString(gpstime);
                dest.writeString(simphone);
                dest.writeString(iccid);
                dest.writeString(typecode);
                dest.writeInt(seqnumber);
                dest.writeInt(partnerid);
                dest.writeString(connectedtype);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * DataBean(Parcel) passes this to createTypedArrayList for the device list.
             */
            public static final Creator<DevicelistBean> CREATOR = new Creator<DevicelistBean>() {
                @Override
                public DevicelistBean createFromParcel(Parcel in) {
                    return new DevicelistBean(in);
                }

                @Override
                public DevicelistBean[] newArray(int size) {
                    return new DevicelistBean[size];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same six values, in the same order, that GetBindUserDevice(Parcel) reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(retCode);
        dest.writeString(message);
        dest.writeString(tokenId);
        dest.writeString(errId);
        dest.writeString(page);
        // Passing a null list writes a -1 count, which the Parcel constructor turns back into a
        // null data field.
        dest.writeTypedList(data);
    }



    /**
     * Rebuilds a GetBindUserDevice from a Parcel by delegating to the protected constructor, which
     * then rebuilds the nested lists.
     */
    public static final Creator<GetBindUserDevice> CREATOR = new Creator<GetBindUserDevice>() {
        @Override
        public GetBindUserDevice createFromParcel(Parcel in) {
            return new GetBindUserDevice(in);
        }

        @Override
        public GetBindUserDevice[] newArray(int size) {
            return new GetBindUserDevice[size];
        }
    };
}
