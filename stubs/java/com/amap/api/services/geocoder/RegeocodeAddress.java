// Stand-in for the AMap web-service SDK's reverse-geocoded address (AMap's web service is a remote server).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private String formatAddress = "";

    public String getFormatAddress() {
        return formatAddress;
    }

    public void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }
}
