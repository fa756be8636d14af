/*
 * Response to an image upload, giving the saved address of the device-and-car, position and
 * driving-license images; each getter returns null for an image that was never filled.
 */
package com.ixvafen.zycheguanjia.bean.DeviceBean;

/**
 * 上传图片的返回：各图片保存后的地址
 */
public class UploadImageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String devACarImage;
        private String positionImage;
        private String driLicenseImage;

        public String getDevACarImage() {
            return devACarImage;
        }

        public String getPositionImage() {
            return positionImage;
        }

        public String getDriLicenseImage() {
            return driLicenseImage;
        }
    }
}
