/*
 * Holds the parsed list of phone-location users, each with an id, a username, a phone number and a
 * tracking status string.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

import java.util.ArrayList;

/**
 * 获取手机定位用户列表（可按备注查询）
 */
public class GetPhoneList {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String username;
        private String phone;
        /**
         * "1" 表示已开启跟踪
         */
        private String status;

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Returned as text, so a check for tracking being on compares against the string "1", not
         * a number.
         */
        public String getStatus() {
            return status;
        }
    }
}
