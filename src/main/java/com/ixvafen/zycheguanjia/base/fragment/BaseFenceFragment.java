package com.ixvafen.zycheguanjia.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.ixvafen.zycheguanjia.bean.DeviceBean.SearchFenceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment around a TextureMapView that can show one device's circular fence. onCreateView
 * inflates getContentView(), binds ButterKnife to it, creates the map into aMap, then calls
 * preInitData() and init(View, Bundle).
 */
public abstract class BaseFenceFragment extends BaseMapFragment {

    /**
     * Points on the drawn fence line; the first point is repeated at the end to close it.
     */
    private static final int FENCE_POINTS = 72;
    private static final double EARTH_RADIUS = 6371000;

    protected AMap aMap;
    private Unbinder unbinder;
    /**
     * The fence on show, kept so addFence() can draw it again; null when there is none.
     */
    private SearchFenceBean.DataBean mFence;
    private Polyline mFenceLine;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        aMap = initMapView(view, getaMapView(), savedInstanceState);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_CENTER);
        uiSettings.setLogoBottomMargin(-50);
        mFence = null;
        mFenceLine = null;
        preInitData();
        init(view, savedInstanceState);
        return view;
    }

    /**
     * Runs before init(); the map is ready by then.
     */
    protected void preInitData() {
    }

    protected abstract void init(View view, @Nullable Bundle savedInstanceState);

    /**
     * Layout resource inflated in onCreateView.
     */
    protected abstract int getContentView();

    /**
     * Id of the TextureMapView inside getContentView()'s layout.
     */
    protected abstract int getaMapView();

    /**
     * Shows the given fence (centre lat/lng, radius redius in metres) in place of any other.
     */
    protected void addRoundFence2(SearchFenceBean.DataBean fence) {
        mFence = fence;
        addFence();
    }

    /**
     * Draws the current fence again, for example after the map type changed. Does nothing when
     * no fence is set.
     */
    protected void addFence() {
        if (mFenceLine != null) {
            mFenceLine.remove();
            mFenceLine = null;
        }
        if (mFence == null) {
            return;
        }
        LatLng center = new LatLng(Double.parseDouble(mFence.getLat()), Double.parseDouble(mFence.getLng()));
        double radius = Double.parseDouble(mFence.getRedius());
        mFenceLine = aMap.addPolyline(new PolylineOptions().addAll(circlePoints(center, radius)).width(6));
    }

    /**
     * Removes the fence from the map and forgets it.
     */
    protected void clearGeoFence() {
        mFence = null;
        if (mFenceLine != null) {
            mFenceLine.remove();
            mFenceLine = null;
        }
    }

    /**
     * Points at the given distance from center, every 360/FENCE_POINTS degrees of bearing, on a
     * sphere of the earth's mean radius.
     */
    private static List<LatLng> circlePoints(LatLng center, double radius) {
        List<LatLng> points = new ArrayList<>();
        double lat1 = Math.toRadians(center.latitude);
        double lng1 = Math.toRadians(center.longitude);
        double d = radius / EARTH_RADIUS;
        for (int i = 0; i <= FENCE_POINTS; i++) {
            double bearing = 2 * Math.PI * (i % FENCE_POINTS) / FENCE_POINTS;
            double lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) + Math.cos(lat1) * Math.sin(d) * Math.cos(bearing));
            double lng2 = lng1 + Math.atan2(Math.sin(bearing) * Math.sin(d) * Math.cos(lat1),
                    Math.cos(d) - Math.sin(lat1) * Math.sin(lat2));
            points.add(new LatLng(Math.toDegrees(lat2), Math.toDegrees(lng2)));
        }
        return points;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
