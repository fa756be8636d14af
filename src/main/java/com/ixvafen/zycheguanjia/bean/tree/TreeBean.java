package com.ixvafen.zycheguanjia.bean.tree;

import com.ixvafen.zycheguanjia.utils.tree.annotation.TreeNodeId;
import com.ixvafen.zycheguanjia.utils.tree.annotation.TreeNodeLabel;
import com.ixvafen.zycheguanjia.utils.tree.annotation.TreeNodePId;

/**
 * One partner of the partner tree: its id, its parent's id and its name, read by
 * TreeListViewAdapter through the annotations; the device counts and the partner's user id are
 * read there by field name.
 */
public class TreeBean {
    @TreeNodeId
    private String id;
    @TreeNodePId
    private String pId;
    @TreeNodeLabel
    private String label;
    private int totalNum;
    private int onlineNum;
    private String userid;

    public TreeBean(String id, String pId, String label) {
        this.id = id;
        this.pId = pId;
        this.label = label;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
