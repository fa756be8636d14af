/*
 * Holds the untyped obj of a phone user's login reply, with no getter.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

/**
 * 记录手机用户登录的返回
 */
public class GpsUserLogin {

    private Object obj;
}
