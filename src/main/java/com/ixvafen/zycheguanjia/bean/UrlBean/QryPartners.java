/*
 * Holds an account list; each entry has an int id, a name and an int parentid, and only id and
 * name have getters.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.util.List;

/**
 * 查询成员（账号）列表
 */
public class QryPartners {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String partnername;
        private int parentid;

        public int getId() {
            return id;
        }

        public String getPartnername() {
            return partnername;
        }
    }
}
