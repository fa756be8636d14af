/*
 * Adds the single-device login fields to BaseBean's reply. None of them has a getter or setter
 * here.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

import com.ixvafen.zycheguanjia.bean.UrlBean.BaseBean;

/**
 * 单设备账号登录（accounttype 为 "0"，username 即设备号）
 */
public class OneDeviceLodion extends BaseBean {

    private String accounttype;
    private String username;
    private int id;
    private String useraccount;
    private String session;
}
