// Stand-in for the AMap web-service SDK's named point to share (AMap's web service is a remote server).
package com.amap.api.services.core;

public class LatLonSharePoint extends LatLonPoint {
    private final String sharePointName;

    public LatLonSharePoint(double latitude, double longitude, String name) {
        super(latitude, longitude);
        this.sharePointName = name;
    }

    public String getSharePointName() {
        return sharePointName;
    }
}
