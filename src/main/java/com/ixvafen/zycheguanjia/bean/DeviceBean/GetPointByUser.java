/*
 * Holds the user's remaining points, parsed into obj, and 0 when not set.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

/**
 * 查询用户积分（点数）
 */
public class GetPointByUser {

    /**
     * 用户剩余点数
     */
    private int obj;

    public int getObj() {
        return obj;
    }
}
