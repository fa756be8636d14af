/*
 * Bind response of which only retCode is exposed; message has no getter.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

/**
 * 绑定用户、车辆、设备的返回，只看 retCode
 */
public class BindUserVehicleDevice {

    private int retCode;
    private String message;

    public int getRetCode() {
        return retCode;
    }
}
