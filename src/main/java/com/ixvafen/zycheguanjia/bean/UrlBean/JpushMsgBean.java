/*
 * Holds one alert message as six strings: device serial and name, alert type name, alert time,
 * address and batch number.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

/**
 * 极光推送的自定义消息（报警）
 */
public class JpushMsgBean {

    private String sn;
    private String devicename;
    private String typename;
    private String alerttime;
    private String address;
    private String batchnumber;
}
