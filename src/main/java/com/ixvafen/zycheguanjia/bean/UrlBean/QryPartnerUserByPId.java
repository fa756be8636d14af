/*
 * Holds a member list as an ArrayList; each entry carries pId, parentid and name as strings, and
 * is read only through getters.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.util.ArrayList;

/**
 * 根据 partnerId 获取成员（部门）信息
 */
public class QryPartnerUserByPId {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pId;
        private String parentid;
        private String name;

        public String getPId() {
            return pId;
        }

        public String getParentid() {
            return parentid;
        }

        public String getName() {
            return name;
        }
    }
}
