/*
 * Shows the vehicle and the phone on a map, joined by a straight line with the distance between
 * them, and hands the vehicle position to an external map app. startLocation reads the vehicle's
 * last coordinates from shared preferences, draws the vehicle at once, then asks for one
 * high-accuracy location fix; onLocationChanged stores the phone position and redraws through
 * showRoute. The location client is created once, reused each time the page is shown again, and
 * released in onDestroyView.
 */
package com.ixvafen.zycheguanjia.fragment;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.base.fragment.BaseMapFragment;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;

/**
 * 导航（RealTimeTrajectoryActivity 的导航页）：从手机当前位置到车辆位置
 */
public class NavigationFragment extends BaseMapFragment implements AMapLocationListener, View.OnClickListener {
    private AMap aMap;
    private TextView tv_distance;
    private AMapLocationClient mlocationClient;
    /**
     * Phone position from the last fix; null until a fix succeeds, and set back to null after a
     * failed one.
     */
    private LatLng myLatLng;
    /**
     * Vehicle position; null when no coordinates are stored, which blocks both drawing and the
     * navigation button.
     */
    private LatLng vehicleLatLng;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_navigation_map, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        aMap = initMapView(view, R.id.fragment_navigation_map_tmv, savedInstanceState);
        tv_distance = (TextView) view.findViewById(R.id.fragment_navigation_map_tv_distance);
        view.findViewById(R.id.fragment_navigation_map_btn_start).setOnClickListener(this);
        // Runs on first display; onHiddenChanged repeats it each time the page is shown again.
        startLocation();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Re-reads the stored vehicle position, so a position saved while this page was hidden
            // is picked up.
            startLocation();
        }
    }

    /**
     * 车辆位置取实时定位页保存的最后位置，再定位手机
     */
    private void startLocation() {
        String lat = ShareParamUtils.getStringParam(getActivity(), "circle.lat", "");
        String lng = ShareParamUtils.getStringParam(getActivity(), "circle.lng", "");
        // Both coordinates must be present; if either is missing, the map is left as it was and
        // the location client is not started.
        if (lat.equals("") || lng.equals("")) {
            vehicleLatLng = null;
            tv_distance.setText("该设备无位置信息");
            return;
        }
        // Only emptiness is checked above, so the stored text must be numeric for parseDouble to
        // succeed.
        vehicleLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        // Draws the vehicle right away, together with the previous phone position if one is kept,
        // before the new fix arrives.
        showRoute();
        // The client and its options are built once and reused on later calls.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Requests a single latest fix; onLocationChanged also stops the client after its
            // first callback, so each startLocation yields one update.
            option.setOnceLocationLatest(true);
            mlocationClient.setLocationListener(this);
            mlocationClient.setLocationOption(option);
        }
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (getActivity() == null || aMapLocation == null) {
            return;
        }
        // The client is stopped before the result is checked, so a failed fix is not retried until
        // the page is shown again.
        mlocationClient.stopLocation();
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        } else {
            // Clearing the old position makes showRoute show the locating text instead of a stale
            // line.
            myLatLng = null;
            ToastUtils.showToast(getActivity(), "定位失败：" + aMapLocation.getErrorInfo());
        }
        showRoute();
    }

    /**
     * 画出车辆、我的位置和两者连线，并显示直线距离
     */
    private void showRoute() {
        if (vehicleLatLng == null) {
            return;
        }
        // clear removes every marker and line, so each call redraws both markers from scratch
        // without leaving duplicates.
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(vehicleLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_car)).title("车辆位置"));
        // Recentres on the vehicle at zoom level 13 on every redraw, including after each fix.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(vehicleLatLng, 13));
        if (myLatLng == null) {
            tv_distance.setText("正在定位...");
            return;
        }
        aMap.addMarker(new MarkerOptions().position(myLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_down)).title("我的位置"));
        aMap.addPolyline(new PolylineOptions().add(myLatLng, vehicleLatLng).width(10));
        float[] results = new float[1];
        // distanceBetween writes the straight-line distance in metres into results[0].
        Location.distanceBetween(myLatLng.latitude, myLatLng.longitude, vehicleLatLng.latitude, vehicleLatLng.longitude, results);
        // For example, 2360 m shows as 2.4 公里 and 850.6 m is truncated to 850 米. String.format
        // uses the default locale, so the decimal separator follows the device.
        if (results[0] >= 1000) {
            tv_distance.setText("距离车辆约" + String.format("%.1f", results[0] / 1000) + "公里");
        } else {
            tv_distance.setText("距离车辆约" + (int) results[0] + "米");
        }
    }

    /**
     * 交给手机上的地图应用导航到车辆位置
     */
    @Override
    public void onClick(View v) {
        // Without stored coordinates there is no destination to hand over.
        if (vehicleLatLng == null) {
            ToastUtils.showToast(getActivity(), "该设备无位置信息");
            return;
        }
        // A geo: URI that gives the coordinates both as the map centre and as a labelled query, so
        // apps that read q can place a pin named 车辆位置.
        Uri uri = Uri.parse("geo:" + vehicleLatLng.latitude + "," + vehicleLatLng.longitude + "?q=" + vehicleLatLng.latitude + "," + vehicleLatLng.longitude + "(车辆位置)");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed app handles the URI; without this check,
        // startActivity would throw ActivityNotFoundException.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtils.showToast(getActivity(), "未找到可用的导航应用");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mlocationClient != null) {
            // Releases the client and sets it to null, so startLocation builds a new one if the
            // view is created again.
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
