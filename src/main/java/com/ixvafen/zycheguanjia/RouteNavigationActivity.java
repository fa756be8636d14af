/*
 * Hosts a navigation screen on the activity_route_navigation layout and receives the navigation
 * library's INaviInfoCallback events. onCreate builds a local list of three named points from
 * fixed coordinates, and init does nothing. Only onInitNaviFailure acts, by logging the failure;
 * the other callbacks have empty bodies, and both custom-view hooks return null.
 */
package com.ixvafen.zycheguanjia;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;

import java.util.ArrayList;
import java.util.List;

public class RouteNavigationActivity extends TopBaseBarActivity implements INaviInfoCallback{

    AMapNaviView mAMapNaviView;
    AMapNavi mAMapNavi;
    /**
     * Fixed coordinates in latitude, longitude order, as the LatLng constructor takes them.
     */
    LatLng p1 = new LatLng(39.993266,116.473193);
    LatLng p2 = new LatLng(39.917337,116.397056);

    LatLng p3 = new LatLng(39.904556,116.427231);
    LatLng p4 = new LatLng(39.773801,116.368984);
    LatLng p5 = new LatLng(40.041986,116.414496);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List list = new ArrayList<Poi>();
        // Each Poi pairs a display name with one of the fixed points and an empty id.
        list.add(new Poi("首开广场",p1,""));
        list.add(new Poi("故宫博物院",p2,""));
        list.add(new Poi("北京站",p3,""));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_route_navigation;
    }

    @Override
    protected void init(Bundle state) {

    }

    @Override
    public void onInitNaviFailure() {
        // Logged at error level under tag 1511, the same tag the alarm screen uses for its extras
        // dump.
        Log.e("1511", "onInitNaviFailure: 失败 " );
    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviView() {
        // Returning null here and from getCustomNaviBottomView supplies no custom views to the
        // navigation page.
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }
}
