/*
 * Response holding the SMS push settings: a single Serializable record with id, sn, phone and
 * alert text, of which only phone and alert have getters.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.io.Serializable;

/**
 * 获取推送（短信）管理信息
 */
public class GetPhonePush {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String sn;
        private String phone;
        private String alert;

        public String getPhone() {
            return phone;
        }

        public String getAlert() {
            return alert;
        }
    }
}
