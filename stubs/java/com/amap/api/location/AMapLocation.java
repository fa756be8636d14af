// Stand-in for the AMap SDK's location result: the phone's position comes from a device, here from
// Android's LocationManager, with AMap's error code, location type and address added.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_CELL = 6;

    int errorCode = LOCATION_SUCCESS;
    String errorInfo = "success";
    int locationType;
    String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getAddress() {
        return address;
    }
}
