// Stand-in for the AMap SDK's camera update: the real map is a native renderer, so this only carries
// the new target and zoom (NaN = keep the current zoom, null = keep the current target).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
