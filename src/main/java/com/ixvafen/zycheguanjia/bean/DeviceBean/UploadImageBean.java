package com.ixvafen.zycheguanjia.bean.DeviceBean;

/**
 * 上传图片的返回：各图片保存后的地址
 */
public class UploadImageBean {

    private DataBean data;

    public static class DataBean {

        private String devACarImage;
        private String positionImage;
        private String driLicenseImage;
    }
}
