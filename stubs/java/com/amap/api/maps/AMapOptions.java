// Stand-in for the AMap SDK's map options: only the zoom-control position constant the app uses.
package com.amap.api.maps;

public class AMapOptions {
    public static final int ZOOM_POSITION_RIGHT_CENTER = 1;
}
