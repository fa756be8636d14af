// Stand-in for the AMap SDK's polyline overlay (the real map is a native renderer).
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Polyline {
    private final AMap map;
    private final PolylineOptions options;
    private float zIndex;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.removeOverlay(this);
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
