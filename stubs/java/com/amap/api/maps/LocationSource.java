// Stand-in for the AMap SDK's location source interface: the map hands it a listener when the
// my-location layer is enabled (the real map is a native renderer).
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
