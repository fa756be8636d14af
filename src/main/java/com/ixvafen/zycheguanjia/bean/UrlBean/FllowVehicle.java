/*
 * Response to a follow request: a return code and a message, with no accessors.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

/**
 * 车辆关注的返回
 */
public class FllowVehicle {

    private int retCode;
    private String message;
}
