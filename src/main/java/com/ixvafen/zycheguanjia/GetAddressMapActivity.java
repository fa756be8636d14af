/*
 * Lets the user pick a point on a map and returns its coordinates and a looked-up address to the
 * calling activity. init takes the map from the bound view, registers this activity as the
 * map-click listener, installs the info-window adapter and creates the reverse geocoder. A map
 * click clears the map, stores the coordinates, places a marker, starts an asynchronous address
 * lookup and opens the marker's info window. The adapter inflates the bubble once, and render
 * binds its views and buttons through holder. onRegeocodeSearched later writes the address into
 * the bubble and the address field, and the commit button returns all three values with result
 * code 3.
 */
package com.ixvafen.zycheguanjia;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.daasuu.bl.BubbleLayout;

public class GetAddressMapActivity extends TopBaseBarActivity implements AMap.OnMapClickListener,GeocodeSearch.OnGeocodeSearchListener{

    @BindView(R.id.activity_get_address_map_tmv)
    TextureMapView mMapView;
    LinearLayout infoWindowLayout;
    Button navigation_fragment_btn_navigation;
    TextView navigation_fragment_tv_position;
    BubbleLayout bl;

    private GeocodeSearch geocodeSearch;

    /**
     * Coordinates of the last clicked point; the commit button reads them when it is pressed, not
     * when its listener is created.
     */
    private double latitude;
    private double longitude;
    /**
     * Null until init fetches it from mMapView, so the null check in init runs the one-time map
     * setup.
     */
    private AMap aMap;
    Marker marker;
     private UiSettings mUiSettings;
    /**
     * One bubble view is shared by every info-window request; it is inflated on the first request
     * only, so render and its listener setup run once.
     */
    BubbleLayout mBubbleLayout;
    /**
     * Bound to mBubbleLayout by render; onMapClick and onRegeocodeSearched write into its text
     * views.
     */
    ViewHolder holder;
    /**
     * Set only by a successful reverse-geocode result, so it stays null if commit is pressed
     * before any lookup succeeds.
     */
    String address;//获得的地址

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_get_address_map;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setTitle("获取位置");
        setBackBtnIsVisible(true);
        // The saved state is handed to the map view before the map object is fetched from it.
        initMap(savedInstanceState);
        if (aMap == null){
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setLogoBottomMargin(-50);//隐藏logo
            //设置属性
            aMap.setOnMapClickListener(this);
            aMap.setInfoWindowAdapter(infoWindowAdapter);
            //视图
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.552605,114.074558),11));
        }
        //地址逆编码初始化
        geocodeSearch = new GeocodeSearch(this);
        // Results of getFromLocationAsyn arrive in onRegeocodeSearched on this activity.
        geocodeSearch.setOnGeocodeSearchListener(this);

    }

    private void initMap(@Nullable Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
    }

    /**
     * Each lifecycle callback here and below forwards to mMapView, so the map view pauses,
     * resumes, saves state and releases its resources along with the activity.
     */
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
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Only outState is passed on; the persistable bundle is not given to the map view.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mMapView.onDestroy();
    }

    //监听地图点击
    @Override
    public void onMapClick(LatLng latLng) {
        // Clearing first removes the previous marker, so only one marker is on the map at a time;
        // a new Marker object is made on every click.
        aMap.clear();
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        Log.e("1511","lat:"+latitude
                +" lng:"+longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("终点");
        marker = aMap.addMarker(markerOptions);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        // The lookup is asynchronous: the address label is updated later by onRegeocodeSearched,
        // so until then the bubble shows the new coordinates next to the previous address.
        getAddressByLatlng(latLng);
        marker.showInfoWindow();//一创建点就show
        // These overwrite the coordinate text set by render, so each click updates the one shared
        // bubble.
        holder.tv_lattitude.setText("纬度："+latitude);
        holder.tv_longtitude.setText("经度："+longitude);
    }

    /**
     * 地址逆编码
     * @param latLng
     */
    private void getAddressByLatlng(LatLng latLng) {
        //地址查询
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude,latLng.longitude);
        //逆地址查询：根据经纬度查询地址的的query
        RegeocodeQuery  query = new RegeocodeQuery(latLonPoint,500,GeocodeSearch.AMAP);
        // The query covers a 500-metre radius around the point in the AMap coordinate system, and
        // its result is delivered to onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(query);//设置查询，后面进行监听

    }

    /**
     * 地址编码的回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 逆地址编码的回调
     * @param regeocodeResult
     * @param i
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        Log.e("1511","inter ----------------------------------------");
        // A missing result, address or formatted address ends the callback after logging the error
        // code i, so the previous address stays in the label and in the field.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null
                || regeocodeResult.getRegeocodeAddress().getFormatAddress() == null) {
            Log.e("1511","regeocode failed:"+i);
            return;
        }
        String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        String address;
        // An empty address is also ignored and keeps the earlier values.
        if (formatAddress.isEmpty()) {
            Log.e("1511","formatAddress is empty");
            return;
        }
        // The first nine characters of the formatted address are dropped when it is longer than
        // that, both for display and for the value returned to the caller.
        address = formatAddress.length() > 9 ? formatAddress.substring(9) : formatAddress;
        // For example, a 12-character address keeps only its last 3 characters, while one of 9 or
        // fewer characters is kept whole.
        holder.tv_position.setText(address);
        // The local variable shadows the field, so this is needed here; the commit button reads
        // this field.
        this. address = address;
        Log.e("1511","address:"+address+" \nformatAddress:"+formatAddress);
    }

    //infoWindow样式
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        // Both adapter methods return the same shared bubble, so the map shows this custom view
        // whichever method it calls.
        @Override
        public View getInfoWindow(Marker marker) {
            Log.e("1511","inter getInfoWindow");
            return getInfoWindowView(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            Log.e("1511","inter getInfoContents");
            return getInfoWindowView(marker);
        }
    };

    /**
     * Inflates and renders the bubble on the first call only; later calls return the same view, so
     * after the first time its coordinates come from onMapClick.
     */
    private View getInfoWindowView(Marker marker) {
        Log.e("1511","inter getInfoWindowView");
        if (mBubbleLayout==null){
           mBubbleLayout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.activity_get_address_map_pop_layout,null);
            render(marker,mBubbleLayout);
        }
        return mBubbleLayout;
    }

    /**
     * 这里进行需要监听的事件处理
     * @param marker
     * @param view
     */
    public void render(Marker marker, BubbleLayout view){
        // A new holder is bound to the bubble and its coordinate labels are filled from the marker
        // position; dismiss finishes without setting a result, and commit sets one.
        holder = new ViewHolder(view);
        holder.tv_lattitude.setText("纬度："+marker.getPosition().latitude);
        holder.tv_longtitude.setText("经度:"+marker.getPosition().longitude);
        //关闭
        holder.btn_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //提交
        holder.btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The coordinates are sent as strings built from the doubles, and result code 3 is
                // what the caller receives in onActivityResult.
                intent.putExtra("latitude",latitude+"");
                intent.putExtra("longitude",longitude+"");
                intent.putExtra("address",address);
                setResult(3,intent);
                finish();
            }
        });
    }

    /**
     * Holds the bubble's child views; its constructor asks ButterKnife to fill each annotated
     * field by its id from the given view.
     */
    class ViewHolder{
        @BindView(R.id.activity_get_address_map_pop_layout_tv_longtitude)
        TextView tv_longtitude;
        @BindView(R.id.activity_get_address_map_pop_layout_tv_lattitude)
        TextView tv_lattitude;
        @BindView(R.id.activity_get_address_map_pop_layout_tv_position)
        TextView tv_position;
        @BindView(R.id.activity_get_address_map_pop_layout_btn_commit)
        Button btn_commit;
        @BindView(R.id.activity_get_address_map_pop_layout_btn_dismiss)
        Button btn_dismiss;
        @BindView(R.id.activity_get_address_map_pop_layout)
        BubbleLayout activityGetAddressMapPopLayout;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
