package com.ixvafen.zycheguanjia.test.retrofit.bean;

/**
 * The reply envelope as far as the test converter reads it: retCode 0 is success.
 */
public class BaseBean {
    private int retCode;

    public int getRetCode() {
        return retCode;
    }
}
