/*
 * Shows one device's circular geofence on an AMap map and lets the user add or delete it through
 * server requests. Whether a fence exists is read from the "defenceid" preference on every check,
 * so that preference is the shared state. While it is set, the center and radius come from the
 * server, and map taps and spinner picks are ignored. While it is empty, they edit the fence still
 * to be added. Every network reply comes back through mHandler, which updates center, radius or
 * the preference and then redraws through showFence.
 */
package com.ixvafen.zycheguanjia.vehicle_setting_activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.base.BaseMapViewActivity;
import com.ixvafen.zycheguanjia.bean.DeviceBean.SearchFenceBean;
import com.ixvafen.zycheguanjia.utils.CommonHelper;
import com.ixvafen.zycheguanjia.utils.HandlerConstant;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 电子围栏：查看、添加、删除当前设备（偏好 sn）的圆形围栏（偏好 defenceid）
 */
public class GeoFence_District_Activity extends BaseMapViewActivity implements View.OnClickListener {
    private TextView tv_state;
    private Spinner sp_radius;
    private String[] meters;
    /**
     * 围栏圆心，默认取设备最后位置，点击地图可改变
     */
    private LatLng center;
    /**
     * Radius as a string of metres. It starts as the first spinner entry and follows spinner picks
     * while no fence exists. After a search it takes the server's value, which may not be one of
     * the spinner entries.
     */
    private String radius;

    /**
     * Built without an explicit Looper, so it binds to the thread that constructs the activity,
     * and each reply is handled there, where views and aMap may be touched.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HandlerConstant.SEARCH_FENCE:
                    // 查询围栏的回复不会自动关闭进度框
                    CommonHelper.closeProgress();
                    SearchFenceBean fenceBean = (SearchFenceBean) msg.obj;
                    List<SearchFenceBean.DataBean> dataBeanList = fenceBean.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        SearchFenceBean.DataBean dataBean = dataBeanList.get(0);
                        // Latitude and longitude arrive as strings and are parsed here; only the
                        // first fence in the reply is used.
                        center = new LatLng(Double.parseDouble(dataBean.getLat()), Double.parseDouble(dataBean.getLng()));
                        radius = dataBean.getRedius();
                        // indexOf gives -1 when the server radius is not a spinner entry. The
                        // spinner then keeps its selection, while radius still holds the server
                        // value, so the circle and state text follow the server.
                        int position = Arrays.asList(meters).indexOf(radius);
                        if (position >= 0) {
                            sp_radius.setSelection(position);
                        }
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
                    }
                    // Runs even when the reply holds no fence, redrawing with whatever center and
                    // radius were already set.
                    showFence();
                    break;
                case HandlerConstant.ADD_USER_FENCE:
                    // msg.obj is stored as the new fence id; this makes hasFence true, which locks
                    // center and radius against further taps.
                    ShareParamUtils.putStringParam(GeoFence_District_Activity.this, "defenceid", (String) msg.obj);
                    ToastUtils.showToast(GeoFence_District_Activity.this, "添加围栏成功");
                    showFence();
                    break;
                case HandlerConstant.DELECT_FENCE:
                    ShareParamUtils.putStringParam(GeoFence_District_Activity.this, "defenceid", "");
                    // radius may still hold a server value outside the list, so it is reset to the
                    // spinner's current entry before the draft circle is redrawn.
                    radius = meters[sp_radius.getSelectedItemPosition()];
                    ToastUtils.showToast(GeoFence_District_Activity.this, "删除围栏成功");
                    showFence();
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getContentView() {
        return R.layout.activity_geo_fence_district;
    }

    @Override
    protected int getMapViewId() {
        return R.id.activity_geo_fence_district_tmv;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("电子围栏");
        setBackBtnIsVisible(true);
        tv_state = (TextView) findViewById(R.id.activity_geo_fence_district_tv_state);
        sp_radius = (Spinner) findViewById(R.id.activity_geo_fence_district_sp_radius);
        findViewById(R.id.activity_geo_fence_district_btn_add).setOnClickListener(this);
        findViewById(R.id.activity_geo_fence_district_btn_delete).setOnClickListener(this);
        // Radius choices come from a string array resource; radius starts at the first one so
        // showFence has a number to parse before any pick.
        meters = getResources().getStringArray(R.array.activity_one_key_fortify_meter);
        radius = meters[0];
        sp_radius.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 已有围栏时半径以服务器为准，只改变待添加的围栏
                if (!hasFence()) {
                    radius = meters[position];
                    showFence();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initMapData() {
        super.initMapData();
        // Empty strings mean no saved position. center then stays null, and showFence writes only
        // the prompt text until the map is tapped.
        String lat = ShareParamUtils.getStringParam(this, "circle.lat", "");
        String lng = ShareParamUtils.getStringParam(this, "circle.lng", "");
        if (!lat.equals("") && !lng.equals("")) {
            center = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
        }
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (!hasFence()) {
                    center = latLng;
                    showFence();
                }
            }
        });
        // With a stored fence id, drawing waits for the search reply; without one, the draft is
        // drawn at once.
        if (hasFence()) {
            Map<String, String> map = MapUtils.getmap();
            map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
            map.put("sn", ShareParamUtils.getStringParam(this, "sn", ""));
            map.put("fenceid", ShareParamUtils.getStringParam(this, "defenceid", ""));
            OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.SEARCH_FENCE, map, mHandler, HandlerConstant.SEARCH_FENCE, true);
        } else {
            showFence();
        }
    }

    private boolean hasFence() {
        // Any non-empty id counts as an existing fence. The add and delete replies both rewrite
        // this preference, so the answer changes right after them.
        return !ShareParamUtils.getStringParam(this, "defenceid", "").equals("");
    }

    /**
     * 在地图上画出圆心和圆形围栏（以折线围成），并显示围栏状态
     */
    private void showFence() {
        // Without a map, nothing is drawn, not even the state text.
        if (aMap == null) {
            return;
        }
        // clear removes every earlier marker and polyline, so each redraw shows a single circle.
        aMap.clear();
        if (hasFence()) {
            tv_state.setText("已设围栏，半径" + radius + "米");
        } else if (center == null) {
            tv_state.setText("未设围栏，点击地图选择围栏中心");
        } else {
            tv_state.setText("未设围栏，点击地图改变围栏中心");
        }
        // The state text is set before this check, so it still updates when there is no center to
        // draw.
        if (center == null) {
            return;
        }
        aMap.addMarker(new MarkerOptions().position(center).icon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_blue)));
        // Converts metres to degree offsets: 111320 m approximates one degree of latitude, and a
        // degree of longitude shrinks with the cosine of the latitude. For a radius of 500 at
        // latitude 60°, latDegree ≈ 0.00449 and lngDegree ≈ 0.00898.
        double meter = Double.parseDouble(radius);
        double latDegree = meter / 111320;
        double lngDegree = meter / (111320 * Math.cos(Math.toRadians(center.latitude)));
        List<LatLng> points = new ArrayList<>();
        // Builds 73 points at 5° steps from 0° to 360° inclusive, so the last point equals the
        // first and the polyline closes the ring. Angle 0 gives the point due north of the center
        // and 90° the point due east.
        for (int i = 0; i <= 72; i++) {
            double angle = Math.toRadians(i * 5);
            points.add(new LatLng(center.latitude + latDegree * Math.cos(angle), center.longitude + lngDegree * Math.sin(angle)));
        }
        aMap.addPolyline(new PolylineOptions().addAll(points).width(6));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_geo_fence_district_btn_add:
                // A device may carry only one fence here, and adding also needs a chosen center.
                if (hasFence()) {
                    ToastUtils.showToast(this, "该设备已设围栏，请先删除");
                } else if (center == null) {
                    ToastUtils.showToast(this, "请点击地图选择围栏中心");
                } else {
                    Map<String, String> map = MapUtils.getmap();
                    map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
                    // The center goes as decimal strings of the full double values, and the radius
                    // as the same string used for drawing.
                    map.put("fenceType", "3");
                    map.put("desc", "电子围栏");
                    map.put("mindType", "2");
                    map.put("gsmsn", ShareParamUtils.getStringParam(this, "sn", ""));
                    map.put("circle.lng", "" + center.longitude);
                    map.put("circle.lat", "" + center.latitude);
                    map.put("circle.redius", radius);
                    OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.ADD_USER_FENCE, map, mHandler, HandlerConstant.ADD_USER_FENCE, true);
                }
                break;
            case R.id.activity_geo_fence_district_btn_delete:
                if (!hasFence()) {
                    ToastUtils.showToast(this, "该设备未设围栏");
                } else {
                    Map<String, String> map = MapUtils.getmap();
                    map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
                    // The delete request sends the stored id under "fenceId", while the search
                    // sends it under "fenceid".
                    map.put("fenceId", ShareParamUtils.getStringParam(this, "defenceid", ""));
                    OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.DELECT_FENCE, map, mHandler, HandlerConstant.DELECT_FENCE, true);
                }
                break;
        }
    }
}
