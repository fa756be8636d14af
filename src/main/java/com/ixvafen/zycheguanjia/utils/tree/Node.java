package com.ixvafen.zycheguanjia.utils.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a tree list: an item's id, parent id and name, its place in the tree and whether
 * its children are shown.
 */
public class Node {
    private String id;
    private String pId;
    private String name;
    private String userid;
    private int totalNum;
    private int onlineNum;
    /**
     * Drawable shown before the name; -1 for a leaf, which has none.
     */
    private int icon = -1;
    private boolean isExpand;
    private Node parent;
    private List<Node> children = new ArrayList<>();

    public Node(String id, String pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    /**
     * Devices of this node and of every node below it.
     */
    public int getAllTotalNum() {
        int sum = totalNum;
        for (Node child : children) {
            sum += child.getAllTotalNum();
        }
        return sum;
    }

    /**
     * Online devices of this node and of every node below it.
     */
    public int getAllOnlineNumToAdmin() {
        int sum = onlineNum;
        for (Node child : children) {
            sum += child.getAllOnlineNumToAdmin();
        }
        return sum;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * 0 for a root, one more for each step down.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Collapsing a node collapses everything below it too.
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    /**
     * True when every node above this one is expanded, so this one is on show.
     */
    public boolean isParentExpand() {
        return parent == null || (parent.isExpand() && parent.isParentExpand());
    }
}
