package com.ixvafen.zycheguanjia;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DevicePositionTest {

    private static Activity signIn(String user) {
        AppRun.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.activity_login_et_passWord)).setText("123456");
        AppRun.tap(login, "登录");
        return AppRun.next(login);
    }

    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static void wait(int ms) {
        long end = System.currentTimeMillis() + ms;
        AppRun.idleUntil(() -> System.currentTimeMillis() > end);
    }

    static void dump(Activity a, AMap map) throws Exception {
        System.out.println(AppRun.screen(a).replace('\n', '|'));
        for (Marker m : map.getMapScreenMarkers()) {
            System.out.println("  marker " + m.getPosition().latitude + "," + m.getPosition().longitude + " obj=" + m.getObject() + " icon=" + field(field(m, "icon"), "resourceId"));
        }
        System.out.println("  polylines " + ((List<?>) field(map, "polylines")).size() + " type=" + map.getMapType());
    }

    @Test
    public void explore() throws Exception {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.98);
        here.setLongitude(116.30);
        here.setAccuracy(10);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity a = signIn("ZY10000001");
        System.out.println("== " + a.getClass().getSimpleName());
        wait(3000);
        AMap map = ((TextureMapView) a.findViewById(R.id.fragment_real_time_rajectory_map)).getMap();
        dump(a, map);
        // other device tap
        AMap.OnMarkerClickListener l = (AMap.OnMarkerClickListener) field(map, "onMarkerClickListener");
        for (Marker m : map.getMapScreenMarkers()) {
            if (!(m.getObject() instanceof String)) {
                System.out.println("tap other " + l.onMarkerClick(m));
                break;
            }
        }
        wait(3000);
        System.out.println("== after tap");
        dump(a, map);
        // source popup
        AppRun.tap(a, "GPS定位");
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        System.out.println("popup: " + (p == null ? null : p.isShowing()));
        if (p != null) {
            StringBuilder sb = new StringBuilder();
            collect(p.getContentView(), sb);
            System.out.println("popup texts " + sb);
        }
        // map type
        AppRun.tap(a, "卫星");
        System.out.println("type after 卫星: " + map.getMapType());
        AppRun.tap(a, "地图");
        p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StringBuilder sb = new StringBuilder();
        collect(p.getContentView(), sb);
        System.out.println("map popup texts " + sb);
        // my position
        a.findViewById(R.id.fragment_real_time_rajectory_iv_location).performClick();
        wait(1500);
        System.out.println("== my position, camera " + map.getCameraPosition().target.latitude + "," + map.getCameraPosition().target.longitude);
        dump(a, map);
        a.findViewById(R.id.fragment_real_time_rajectory_iv_CarLocation).performClick();
        wait(1500);
        System.out.println("== car position, camera " + map.getCameraPosition().target.latitude);
        dump(a, map);
    }


    @Test
    public void explore2() throws Exception {
        Activity a = signIn("ZY10000001");
        wait(2500);
        AMap pmap = ((TextureMapView) a.findViewById(R.id.fragment_real_time_rajectory_map)).getMap();
        // street view
        AppRun.tap(a, "地图");
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StringBuilder sb;
        tapIn(p.getContentView(), "街景地图");
        android.content.Intent sv = shadowOf(a).getNextStartedActivity();
        System.out.println("street view intent " + sv + " lat=" + sv.getStringExtra("lat") + " lng=" + sv.getStringExtra("lng"));
        Activity q = AppRun.open(sv);
        wait(300);
        System.out.println("SV screen " + AppRun.screen(q).replace('\n', '|'));
        for (org.robolectric.shadows.ShadowLog.LogItem li : org.robolectric.shadows.ShadowLog.getLogsForTag("BaiduQuanjingActivity")) System.out.println("  log " + li.msg);
        // share
        AppRun.tap(a, "分享");
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog " + d);
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        wait(500);
        for (org.robolectric.shadows.ShadowLog.LogItem li : org.robolectric.shadows.ShadowLog.getLogs()) if (li.tag.contains("PositionQuery") || li.tag.contains("MicroMsg")|| li.msg.contains("WX") ) System.out.println("  log " + li.tag + " " + li.msg);
        System.out.println("wx started app-level: " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() + " act-level: " + shadowOf(a).getNextStartedActivity());
        // trace replay
        AppRun.tap(a, "轨迹回放");
        wait(3000);
        AMap tmap = ((TextureMapView) a.findViewById(R.id.fragment_trace_replay_map)).getMap();
        System.out.println("== replay " + AppRun.screen(a).replace('\n', '|'));
        dump(a, tmap);
        AppRun.tap(a, "前一天");
        wait(2000);
        System.out.println("== prev " + AppRun.screen(a).replace('\n', '|'));
        dump(a, tmap);
        a.findViewById(R.id.fragment_trace_replay_iv_playback_contral).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        System.out.println("== playing " + AppRun.screen(a).replace('\n', '|'));
        dump(a, tmap);
        a.findViewById(R.id.fragment_trace_replay_iv_playback_contral).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        System.out.println("== paused " + AppRun.screen(a).replace('\n', '|'));
        dump(a, tmap);
        a.findViewById(R.id.playback_speed_iv).performClick();
        AppRun.tap(a, "全部");
        p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sb = new StringBuilder();
        collect(p.getContentView(), sb);
        System.out.println("type popup " + sb);
        tapIn(p.getContentView(), "GPS");
        wait(2000);
        System.out.println("== GPS only " + AppRun.screen(a).replace('\n', '|'));
        dump(a, tmap);
        // alarms
        AppRun.tap(a, "报警");
        wait(2000);
        System.out.println("== alarms " + AppRun.screen(a).replace('\n', '|'));
        // navigation
        AppRun.tap(a, "导航");
        wait(2000);
        System.out.println("== nav " + AppRun.screen(a).replace('\n', '|'));
        AppRun.tap(a, "开始导航");
        wait(500);
        System.out.println("nav started " + shadowOf(a).getNextStartedActivity());
    }

    static void tapIn(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) { v.performClick(); return; }
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) tapIn(((android.view.ViewGroup) v).getChildAt(i), text);
    }

    static void collect(View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) sb.append(((android.widget.TextView) v).getText()).append(v.getVisibility() == View.VISIBLE ? "" : "(hidden)").append(';');
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), sb);
    }
}
