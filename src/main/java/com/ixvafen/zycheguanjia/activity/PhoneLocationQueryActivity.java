/*
 * Shows one phone location on an AMap map with a custom info window. The location list arrives as
 * the Parcelable extra "phone_location_query_bean", and only its first entry is ever used.
 * initMapData centres the camera on that entry and adds a single marker, then opens its info
 * window. The info window view is built once from the same entry and cached in infoWindowLayout.
 * Both the camera move and the window text read data.get(0), so the extra must hold at least one
 * entry whose lat and lng parse as numbers.
 */
package com.ixvafen.zycheguanjia.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.ixvafen.zycheguanjia.bean.DeviceBean.PhoneLocationQuery;

import java.util.ArrayList;

public class PhoneLocationQueryActivity extends BaseMapViewActivity{
    ArrayList<PhoneLocationQuery.DataBean> data;
    LinearLayout infoWindowLayout;
    TextView tv_lat,tv_lng,tv_address;
    String username;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both initMapData and the info window read this field, so it has to be set before the map
        // code uses it.
        data = getIntent().getParcelableArrayListExtra("phone_location_query_bean");
        Log.e("1511","data.tostring:"+data.get(0).toString());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_location_query;
    }

    @Override
    protected int getMapViewId() {
        return R.id.activity_phone_location_query_tmv;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("username"));
        setBackBtnIsVisible(true);
    }
    @Override
    protected void initMapData() {
        super.initMapData();
        // The adapter is registered before the marker is added, so the window opened by
        // showInfoWindow uses the custom layout.
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        // Zoom level 11 centred on the first entry. Double.parseDouble throws
        // NumberFormatException if lat or lng is not numeric text.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(data.get(0).getLat()),Double.parseDouble(data.get(0).getLng())),11));
        // The marker gets an empty title, and showInfoWindow opens it at once through
        // infoWindowAdapter.
        aMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(data.get(0).getLat()),Double.parseDouble(data.get(0).getLng()))).icon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_blue)).title("")).showInfoWindow();


    }

    /**
     * Inflates and fills the layout only on the first call; later calls return the same view
     * without changing its text. The latitude, longitude and address always come from the first
     * data entry, whatever marker is passed in.
     */
    private View getInfoWindowView(Marker marker) {
        Log.e("1512","inter init title");
        if (infoWindowLayout == null) {
            infoWindowLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.activity_phone_location_query_infowindow_layout, null);
            tv_lat = infoWindowLayout.findViewById(R.id.activity_phone_location_query_infowindow_layout_tv_lat);
            tv_lng = infoWindowLayout.findViewById(R.id.activity_phone_location_query_infowindow_layout_tv_lng);
            tv_address = infoWindowLayout.findViewById(R.id.activity_phone_location_query_infowindow_layout_tv_addresss);
            tv_lat.setText("纬度："+data.get(0).getLat());
            tv_lng.setText("经度："+data.get(0).getLng());
            tv_address.setText("地址："+data.get(0).getLocation());
        }

        return infoWindowLayout;
    }

    /**
     * Both callbacks return the same cached view, so the window looks the same whichever one the
     * map uses.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        @Override
        public View getInfoWindow(Marker marker) {
            Log.e("1512","inter getinfowindow:"+marker.getId()+" lat:"+marker.getPosition().latitude+" lng:"+marker.getPosition().longitude);
            return getInfoWindowView(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return getInfoWindowView(marker);
        }

    };
}
