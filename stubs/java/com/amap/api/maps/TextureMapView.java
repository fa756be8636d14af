// Stand-in for the AMap SDK's map view: the real one is a native renderer. This is a plain
// FrameLayout holding one AMap; an open info window is shown as its child.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public TextureMapView(Context context) {
        super(context);
        setBackgroundColor(0xFFF2EFE9);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF2EFE9);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Turns the my-location layer off, which deactivates the LocationSource. */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }
}
