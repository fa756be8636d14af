package com.ixvafen.zycheguanjia.base;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.ixvafen.zycheguanjia.TopBaseBarActivity;

/**
 * A top-bar screen whose content holds a TextureMapView. The map is ready in aMap once onCreate
 * has run; initMapData() runs after the whole onCreate, the subclass's body included, so a
 * subclass may read its intent there. The map view gets the activity's lifecycle calls.
 */
public abstract class BaseMapViewActivity extends TopBaseBarActivity {

    protected AMap aMap;
    private TextureMapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView = (TextureMapView) findViewById(getMapViewId());
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initMapData();
    }

    /**
     * Id of the TextureMapView inside getContentView()'s layout.
     */
    protected abstract int getMapViewId();

    /**
     * Zoom buttons on the right, logo out of sight. Subclasses add their markers after super.
     */
    protected void initMapData() {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_CENTER);
        uiSettings.setLogoBottomMargin(-50);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
