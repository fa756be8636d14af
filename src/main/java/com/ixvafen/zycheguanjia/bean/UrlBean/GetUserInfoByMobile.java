/*
 * Looks up a vehicle owner by mobile number: errId tells whether a user exists and data carries
 * the profile. The profile holds user id, name, mobile, sex, ID card, email, password, province
 * and city, and company and home addresses with coordinates.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

/**
 * 根据手机号获取车主信息
 */
public class GetUserInfoByMobile {

    /**
     * "-1" 表示该手机号没有对应的用户
     */
    private String errId;
    private DataBean data;

    /**
     * errId is a String, so test it with "-1".equals(errId), not ==.
     */
    public String getErrId() {
        return errId;
    }

    public void setErrId(String errId) {
        this.errId = errId;
    }

    /**
     * Read errId before this; data only has content when a user was found.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int userid;
        private String username;
        private String mobile;
        private int sex;
        private String idcard;
        private String email;
        private String password;
        private int provinceid;
        private String provincename;
        private int cityid;
        private String cityname;
        private String companyAddr;
        /**
         * Company and home coordinates are text; parse them before placing them on a map.
         */
        private String companyLat;
        private String companyLon;
        private String familyAddr;
        private String familyLat;
        private String familyLon;

        public int getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public int getSex() {
            return sex;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getEmail() {
            return email;
        }

        public String getPassword() {
            return password;
        }
    }
}
