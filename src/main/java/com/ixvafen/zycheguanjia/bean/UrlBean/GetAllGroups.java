/*
 * Response listing all groups, each with a numeric id and a group name, read through getters.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

import java.util.List;

/**
 * 获取全部分组
 */
public class GetAllGroups {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String groupName;

        public int getId() {
            return id;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
