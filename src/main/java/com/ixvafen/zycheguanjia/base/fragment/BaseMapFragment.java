package com.ixvafen.zycheguanjia.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;

/**
 * A fragment around a TextureMapView. initMapView creates the map view; from then on it gets the
 * fragment's lifecycle calls.
 */
public abstract class BaseMapFragment extends Fragment {

    private TextureMapView mMapView;

    /**
     * Creates the TextureMapView with the given id inside view and returns its map.
     */
    protected AMap initMapView(View view, int mapViewId, Bundle savedInstanceState) {
        mMapView = (TextureMapView) view.findViewById(mapViewId);
        mMapView.onCreate(savedInstanceState);
        return mMapView.getMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMapView.onDestroy();
    }
}
