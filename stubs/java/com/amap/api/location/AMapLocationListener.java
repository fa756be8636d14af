// Stand-in for the AMap SDK's location listener (the phone's location is a device).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
