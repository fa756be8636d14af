/*
 * Shows one recorded phone location on the map. init takes the point from the intent and uses the
 * passed user name as the title. initMapData then centres the camera on the point at zoom 15, adds
 * a single marker and opens its info window at once. The info window view is built on first
 * request and reused, showing time, latitude, longitude and address.
 */
package com.ixvafen.zycheguanjia.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.base.BaseMapViewActivity;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetPhoneLocationHis;

/**
 * 历史定位中的一个点：地图上的标记，信息窗显示时间、经纬度和地址
 */
public class GetPhoneLocationItemClickActivity extends BaseMapViewActivity {
    /**
     * The point on show; initMapData and the info window both read it, so init must have set it
     * first.
     */
    private GetPhoneLocationHis.DataBean dataBean;
    private LinearLayout infoWindowLayout;

    @Override
    protected int getContentView() {
        return R.layout.activity_get_phone_location_item_click;
    }

    @Override
    protected int getMapViewId() {
        return R.id.activity_get_phone_location_item_click_tmv;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("username"));
        setBackBtnIsVisible(true);
        // Read under the key "GetPhoneLocationHis.DataBean"; getExtras() returns null when the
        // intent carries no extras at all.
        dataBean = (GetPhoneLocationHis.DataBean) getIntent().getExtras().get("GetPhoneLocationHis.DataBean");
    }

    @Override
    protected void initMapData() {
        super.initMapData();
        // infoWindowAdapter is set by a field initializer, so it already exists here; registering
        // it before showInfoWindow makes the opened window use the custom view.
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        // Latitude and longitude arrive as strings; a value that is not a number makes parseDouble
        // throw NumberFormatException.
        LatLng latLng = new LatLng(Double.parseDouble(dataBean.getLat()), Double.parseDouble(dataBean.getLng()));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_blue)).title("")).showInfoWindow();
    }

    private View getInfoWindowView() {
        // Inflated once and cached because the window may be requested each time it shows; the
        // text never needs changing, since each screen shows one point.
        if (infoWindowLayout == null) {
            infoWindowLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_get_phone_location_item_click_infowindow, null);
            ((TextView) infoWindowLayout.findViewById(R.id.activity_get_phone_location_item_click_infowindow_tv_time)).setText("时间：" + dataBean.getCreatetime());
            ((TextView) infoWindowLayout.findViewById(R.id.activity_get_phone_location_item_click_infowindow_tv_lat)).setText("纬度：" + dataBean.getLat());
            ((TextView) infoWindowLayout.findViewById(R.id.activity_get_phone_location_item_click_infowindow_tv_lng)).setText("经度：" + dataBean.getLng());
            ((TextView) infoWindowLayout.findViewById(R.id.activity_get_phone_location_item_click_infowindow_tv_address)).setText("地址：" + dataBean.getLocation());
        }
        return infoWindowLayout;
    }

    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        @Override
        public View getInfoWindow(Marker marker) {
            // Both hooks return the same cached view, so the custom layout is used whichever one
            // the map asks for.
            return getInfoWindowView();
        }

        @Override
        public View getInfoContents(Marker marker) {
            return getInfoWindowView();
        }
    };
}
