/*
 * Subclass of the AMap smooth-move marker whose constructor and stopMove only delegate to the
 * parent.
 */
package com.ixvafen.zycheguanjia.bean;

import com.amap.api.maps.AMap;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;

public class MySmoothMoveMarker  extends SmoothMoveMarker {

    public MySmoothMoveMarker(AMap map) {
        super(map);
    }

    @Override
    public void stopMove() {
        super.stopMove();
    }
}
