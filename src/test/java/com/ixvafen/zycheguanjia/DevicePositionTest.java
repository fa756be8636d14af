/*
 * Drives the app under Robolectric against the GpsPlatformServer from AppRun.server(), signing in
 * as a device account and exercising that device's position screen: map markers, the
 * location-source and map-type popups, street view, sharing, track replay, the alarm tab, fragment
 * handling across tab changes and recreation, and navigation. Every test starts from
 * signInAsDevice, which grants location permissions, plants a phone fix and waits until the
 * device's first position is rendered. Tests that need the device to report something edit the
 * server's JSON through data() while holding the server's monitor. Helpers find markers by
 * position or icon, walk popup view trees for texts and taps, and read the street view's log
 * output.
 */
package com.ixvafen.zycheguanjia;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import gpsserver.GpsPlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One device's screens: live position, street view, share, track replay, alarms and navigation. */
@RunWith(RobolectricTestRunner.class)
public class DevicePositionTest {
    /**
     * The device's first fix as the server reports it; the marker, the share URL, the street-view
     * conversion and the geo intent are all checked against these two values.
     */
    private static final double LAT = 39.951234;
    private static final double LNG = 116.352881;

    /**
     * Kept so tests can reach its JSON through data() and synchronize on it while editing.
     */
    private GpsPlatformServer server;
    /** RealTimeTrajectoryActivity, opened by signing in as the device account. */
    private Activity screen;

    @Before
    public void signInAsDevice() {
        // Only the server handle is stored; the application context below is used for permissions
        // and the location shadow.
        server = AppRun.server();
        Context app = RuntimeEnvironment.getApplication();
        // Permissions are granted before any activity is built so the screens can read the phone's
        // position from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Planted phone fix at 39.98, 116.30: the my-position test expects the camera and address
        // at exactly these values, and the navigation test measures the distance from here.
        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(39.98);
        phone.setLongitude(116.30);
        phone.setAccuracy(10);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, phone);
        // setup() drives the login activity through create, start and resume before its fields are
        // filled.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_userName)).setText("ZY10000001");
        ((EditText) login.findViewById(R.id.activity_login_et_passWord)).setText("123456");
        AppRun.tap(login, "登录");
        // The activity started by the login tap is the device's real-time trajectory screen.
        screen = AppRun.next(login);
        // The address line carries the coordinate to six decimals, so waiting for it guarantees
        // that every test begins with the first position loaded.
        AppRun.idleUntil(() -> AppRun.screen(screen).contains("地址：按坐标推算的位置：纬度39.951234"));
        // Lets any work queued behind the first render finish before a test starts tapping.
        AppRun.settle();
    }

    @Test
    public void livePositionShowsTheDeviceAndFollowsTheServer() throws Exception {
        String shown = AppRun.screen(screen);
        // The panel lines must appear in this order, each separated by a newline, from plate name
        // down to the fix time label.
        assertTrue(shown, shown.contains("京A12345无线\n行驶\n设备号：ZY10000001\n速度：42km/h\nGPS定位\n定位时间："));
        // A device account lands on this screen directly, so no 返回 text is expected.
        assertTrue(shown, !shown.contains("返回"));
        AMap map = map(R.id.fragment_real_time_rajectory_map);
        Marker own = markerAt(map, LAT, LNG);
        // The signed-in device's marker uses the green icon; the vehicle's other device, at
        // 39.9087, 116.3975, uses the blue one.
        assertEquals(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_green), own.getIcons().get(0));
        Marker other = markerAt(map, 39.9087, 116.3975);
        assertEquals(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_blue), other.getIcons().get(0));

        // The device reports a new fix; the screen shows it at the next refresh (10 s by default).
        moveDevice("ZY10000001", 39.96, 116.34);
        // Six-decimal formatting turns the moved fix 39.96 into 39.960000 in the address text.
        AppRun.idleUntil(() -> AppRun.screen(screen).contains("地址：按坐标推算的位置：纬度39.960000，经度116.340000附近"));
        // markerAt throws if no marker sits at the new point, so this line alone asserts that the
        // marker moved.
        markerAt(map, 39.96, 116.34);

        // Tapping the vehicle's other device switches the screen to it.
        AppRun.settle();
        // Tapping the blue marker makes its device, ZY10000002, the one the panel describes.
        map.tapMarker(other);
        AppRun.idleUntil(() -> AppRun.screen(screen).contains("设备号：ZY10000002"));
        AppRun.settle();
        shown = AppRun.screen(screen);
        // The second device reports 0 km/h and the 静止 state.
        assertTrue(shown, shown.contains("京A12345有线\n静止\n设备号：ZY10000002\n速度：0km/h"));
        assertTrue(shown, shown.contains("纬度39.908700，经度116.397500"));
    }

    @Test
    public void locationSourceMapTypeAndMyPosition() {
        AMap map = map(R.id.fragment_real_time_rajectory_map);
        // The other-GPS-info text opens a popup that lists the location sources.
        screen.findViewById(R.id.fragment_real_time_rajectory_tv_otherGpsInfo).performClick();
        PopupWindow sources = latestPopup();
        // texts() appends each visible text followed by a newline, hence the trailing newline
        // after the third source.
        assertEquals("GPS定位\nWIFI定位\n基站定位\n", texts(sources.getContentView()));
        tapIn(sources.getContentView(), "基站定位");
        // Choosing the cell-tower source moves the shown position to 39.954334, 116.350481, as the
        // server reports for that source.
        AppRun.idleUntil(() -> AppRun.screen(screen).contains("纬度39.954334"));
        AppRun.settle();
        markerAt(map, 39.954334, 116.350481);
        assertTrue(AppRun.screen(screen).contains("基站定位"));

        // 卫星 switches straight to the satellite map without a popup.
        AppRun.tap(screen, "卫星");
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.getMapType());
        AppRun.tap(screen, "地图");
        // 地图, by contrast, opens a popup offering three map types.
        PopupWindow types = latestPopup();
        assertEquals("普通地图\n卫星地图\n街景地图\n", texts(types.getContentView()));
        tapIn(types.getContentView(), "普通地图");
        assertEquals(AMap.MAP_TYPE_NORMAL, map.getMapType());

        // The location button centres the camera on the phone's planted fix.
        screen.findViewById(R.id.fragment_real_time_rajectory_iv_location).performClick();
        AppRun.idleUntil(() -> AppRun.screen(screen).contains("手机(我的位置)"));
        // A 1e-9 tolerance demands the exact planted latitude.
        assertEquals(39.98, map.getCameraPosition().target.latitude, 1e-9);
        // The phone's address is shown without the 按坐标推算的位置 prefix used for the device.
        assertTrue(AppRun.screen(screen).contains("地址：纬度39.980000，经度116.300000附近"));
    }

    @Test
    public void streetViewOpensAtTheDevicePointInBd09() {
        AppRun.tap(screen, "地图");
        // Choosing the street-view type starts a separate activity instead of changing the map
        // type.
        tapIn(latestPopup().getContentView(), "街景地图");
        Activity street = AppRun.next(screen);
        assertEquals(BaiduQuanjingActivity.class, street.getClass());
        // The street-view activity reports the loaded point only through a log line, which
        // panorama() reads.
        AppRun.idleUntil(() -> panorama() != null);
        // GCJ-02 to BD-09
        double z = Math.sqrt(LNG * LNG + LAT * LAT) + 0.00002 * Math.sin(LAT * Math.PI * 3000 / 180);
        double theta = Math.atan2(LAT, LNG) + 0.000003 * Math.cos(LNG * Math.PI * 3000 / 180);
        // The logged JSON carries x as longitude, y as latitude and type 2.
        assertEquals(String.format(java.util.Locale.US, "{\"x\":%.6f,\"y\":%.6f,\"type\":2}", z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006), panorama());
        // The street-view screen prints longitude before latitude.
        assertTrue(AppRun.screen(street).contains(String.format(java.util.Locale.US, "经度%.6f 纬度%.6f", z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006)));
    }

    @Test
    public void shareHandsThePositionUrlToWeChat() {
        AppRun.tap(screen, "分享");
        // Sharing first asks for confirmation in an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("即将分享地址给微信好友", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda below store the intent it polls for, since a lambda
        // cannot assign a local variable.
        Intent[] sent = new Intent[1];
        AppRun.idleUntil(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The intent must target this exact package name.
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        // The URL puts longitude before latitude, and the name parameter is the marker title
        // percent-encoded as UTF-8.
        assertEquals("https://uri.amap.com/marker?position=" + LNG + "," + LAT + "&name=%E4%BA%ACA12345%E6%97%A0%E7%BA%BF%E7%9A%84%E4%BD%8D%E7%BD%AE",
                sent[0].getStringExtra("_wxwebpageobject_webpageUrl"));
    }

    @Test
    public void trackReplayOfThePreviousDayPlaysAndFilters() {
        AppRun.tap(screen, "轨迹回放");
        // The replay fragment is added asynchronously, so its map view is absent until this wait
        // ends.
        AppRun.idleUntil(() -> screen.findViewById(R.id.fragment_trace_replay_map) != null);
        AMap map = map(R.id.fragment_trace_replay_map);
        // Loading is complete once exactly one start marker, one end marker and one car marker are
        // on the map.
        AppRun.idleUntil(() -> count(map, R.mipmap.amap_start) == 1 && count(map, R.mipmap.amap_end) == 1 && count(map, R.drawable.icon_car) == 1);
        TextView day = screen.findViewById(R.id.fragment_traqce_replay_tv_current_day);
        // The day label's current text, compared below after stepping back one day.
        String today = day.getText().toString();

        // 前一天 moves the day back; the start and end time fields then show that same date.
        AppRun.tap(screen, "前一天");
        String yesterday = day.getText().toString();
        assertNotEquals(today, yesterday);
        assertEquals(yesterday, ((TextView) screen.findViewById(R.id.fragment_trace_replay_tv_start_time)).getText().toString());
        assertEquals(yesterday, ((TextView) screen.findViewById(R.id.fragment_trace_replay_tv_end_time)).getText().toString());
        AppRun.settle();

        View play = screen.findViewById(R.id.fragment_trace_replay_iv_playback_contral);
        // The speed control starts with the jiabeisan drawable.
        assertEquals(R.mipmap.jiabeisan, shadowOf(((android.widget.ImageView) screen.findViewById(R.id.playback_speed_iv)).getDrawable()).getCreatedFromResId());
        Marker car = markersWith(map, R.drawable.icon_car).get(0);
        // idleFor advances the main looper's clock by three seconds, enough for playback to reach
        // a point in the 07 hour of that day.
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(AppRun.screen(screen), AppRun.screen(screen).contains("时间：" + yesterday + " 07:"));
        // A second click pauses; the car's latitude is recorded and must not change over another
        // three seconds, checked with zero tolerance.
        play.performClick();
        double paused = car.getPosition().latitude;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(paused, car.getPosition().latitude, 0);

        // Waypoint count with every source shown, compared against the count after filtering to
        // GPS.
        long all = waitForWaypoints(map);
        AppRun.tap(screen, "全部");
        tapIn(latestPopup().getContentView(), "GPS");
        AppRun.settle();
        long gpsOnly = waitForWaypoints(map);
        // Filtering must leave some waypoints but fewer than before.
        assertTrue(all + " > " + gpsOnly, gpsOnly > 0 && gpsOnly < all);
        // Playback must still work on the filtered track.
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(AppRun.screen(screen), AppRun.screen(screen).contains("时间：" + yesterday + " 07:"));
    }

    @Test
    public void theFrameHoldsOnlyTheChosenTabsFragment() {
        // a track that comes after the user moved on to 报警 stays out of the frame
        AppRun.tap(screen, "轨迹回放");
        // 报警 is tapped right after 轨迹回放, before the track has loaded.
        AppRun.tap(screen, "报警");
        AppRun.idleUntil(() -> screen.findViewById(R.id.fragment_alarm_timeline_lv) != null);
        AppRun.settle();
        assertTrue(screen.findViewById(R.id.fragment_alarm_timeline_lv).isShown());
        // findViewById returns null, proving the late track fragment never entered the frame.
        assertEquals(null, screen.findViewById(R.id.fragment_trace_replay_map));

        // a recreated screen holds its one position fragment, not a restored one besides
        ActivityController<RealTimeTrajectoryActivity> again = Robolectric.buildActivity(RealTimeTrajectoryActivity.class, screen.getIntent()).setup();
        AppRun.settle();
        again.recreate();
        AppRun.settle();
        // After recreate the fragment manager must hold a single fragment, not a restored one plus
        // a new one.
        assertEquals(1, again.get().getSupportFragmentManager().getFragments().size());

        // a track that comes while the screen is stopped is shown when the user is back
        RealTimeTrajectoryActivity left = again.get();
        AppRun.tap(left, "轨迹回放");
        // The track is requested, then the screen is paused, saved and stopped before the result
        // can be shown.
        again.pause().saveInstanceState(new Bundle()).stop();
        AppRun.settle();
        again.start().resume();
        // After start and resume the replay map must appear, showing the result that arrived while
        // stopped.
        AppRun.idleUntil(() -> left.findViewById(R.id.fragment_trace_replay_map) != null);
    }

    @Test
    public void alarmTabListsTheVehiclesAlarmsNewestFirst() {
        AppRun.tap(screen, "报警");
        AppRun.idleUntil(() -> screen.findViewById(R.id.fragment_alarm_timeline_lv) != null);
        ListView list = screen.findViewById(R.id.fragment_alarm_timeline_lv);
        // Waits both for two rows and for an alarm's address line, so the texts checked below have
        // been rendered.
        AppRun.idleUntil(() -> list.getAdapter().getCount() == 2 && AppRun.screen(screen).contains("纬度39.921000"));
        String shown = AppRun.screen(screen);
        // The 超速 alarm is listed above the 出围栏 alarm.
        assertTrue(shown, shown.indexOf("超速报警") < shown.indexOf("出围栏报警"));
        assertTrue(shown, shown.contains("按坐标推算的位置：纬度39.960100，经度116.340200附近"));
    }

    @Test
    public void alarmTabLoadsTheNextPageAtTheEnd() throws Exception {
        // The same lock as moveDevice, so the server never reads the array while it is being
        // extended.
        synchronized (server) {
            JsonArray alarms = data().getAsJsonArray("alarms");
            for (int i = 0; i < 9; i++) {
                // Nine copies of the alarm at index 4 get ids 100 to 108 and ages 10 to 18
                // minutes.
                JsonObject alarm = alarms.get(4).getAsJsonObject().deepCopy();
                alarm.addProperty("id", 100 + i);
                alarm.addProperty("ageMinutes", 10 + i);
                alarms.add(alarm);
            }
        }
        AppRun.tap(screen, "报警");
        AppRun.idleUntil(() -> screen.findViewById(R.id.fragment_alarm_timeline_lv) != null);
        ListView list = screen.findViewById(R.id.fragment_alarm_timeline_lv);
        // The first page holds ten rows.
        AppRun.idleUntil(() -> list.getAdapter().getCount() == 10);
        AppRun.settle();
        // Selecting row 9, the last of the page, reaches the list's end and triggers the next
        // page.
        list.setSelection(9);
        AppRun.idleUntil(() -> list.getAdapter().getCount() == 11);
        // The eleventh row, at index 10, arrives with that page.
        assertEquals("出围栏报警", ((com.ixvafen.zycheguanjia.bean.AlarmByVehicleInfo) list.getAdapter().getItem(10)).getAlarmName());
    }

    @Test
    public void navigationTabLeadsFromThePhoneToTheVehicle() {
        // A geo: view handler is registered in the package manager so the navigation intent has an
        // activity to resolve to.
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Navigate");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, geo);
        float[] metres = new float[1];
        // distanceBetween gives the metres from the planted phone fix to the device's fix.
        Location.distanceBetween(39.98, 116.30, LAT, LNG, metres);

        AppRun.tap(screen, "导航");
        AppRun.idleUntil(() -> AppRun.screen(screen).contains("距离车辆约"));
        // The app is expected to show that distance in kilometres rounded to one decimal.
        assertTrue(AppRun.screen(screen).contains("距离车辆约" + String.format("%.1f", metres[0] / 1000) + "公里"));
        AppRun.tap(screen, "开始导航");
        Intent navigate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        // The geo URI starts with latitude, then longitude.
        assertTrue(navigate.getDataString(), navigate.getDataString().startsWith("geo:" + LAT + "," + LNG));
    }

    // ---- helpers ----

    private AMap map(int id) {
        // Both map screens host a TextureMapView; its AMap is what markers and camera are read
        // from.
        return ((TextureMapView) screen.findViewById(id)).getMap();
    }

    /**
     * Matches on both axes within 1e-7 and throws AssertionError when nothing matches, so a call
     * doubles as an assertion.
     */
    private static Marker markerAt(AMap map, double lat, double lng) {
        for (Marker m : map.getMapScreenMarkers()) {
            if (Math.abs(m.getPosition().latitude - lat) < 1e-7 && Math.abs(m.getPosition().longitude - lng) < 1e-7) {
                return m;
            }
        }
        throw new AssertionError("no marker at " + lat + "," + lng);
    }

    private static List<Marker> markersWith(AMap map, int icon) {
        List<Marker> found = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            // Compares only each marker's first icon against a descriptor built from the resource
            // id.
            if (BitmapDescriptorFactory.fromResource(icon).equals(m.getIcons().get(0))) {
                found.add(m);
            }
        }
        return found;
    }

    private static long count(AMap map, int icon) {
        return markersWith(map, icon).size();
    }

    /** The waypoint markers are added off the main thread; counts them once they stop growing. */
    private static long waitForWaypoints(AMap map) {
        // Array so the lambda can update it; starting at -1 keeps the first poll from ever
        // counting as stable.
        long[] last = {-1};
        AppRun.idleUntil(() -> {
            try {
                // Sleeps 300 ms of real time so the background thread can add more markers between
                // polls.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            long now = count(map, R.mipmap.icon_alarm_fragment_location);
            // Stable once two consecutive polls agree: counts 0, 7, 15, 15 return 15, and two
            // polls of zero return 0.
            boolean stable = now == last[0];
            last[0] = now;
            return stable;
        });
        return last[0];
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String panorama() {
        // Returns the text after the prefix of the first matching log entry for the street-view
        // tag, or null if none has been logged yet.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BaiduQuanjingActivity.TAG)) {
            if (item.msg.startsWith("onLoadPanoramaEnd : ")) {
                return item.msg.substring("onLoadPanoramaEnd : ".length());
            }
        }
        return null;
    }

    /** The visible texts of a popup, one a line. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // An invisible view and its entire subtree contribute nothing; texts come out in
        // depth-first child order.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static void tapIn(View view, String text) {
        // Clicks every TextView whose text matches, not just the first, and does nothing if none
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapIn(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The stand-in server's data, as the device reports into it. */
    private JsonObject data() throws Exception {
        // The private store field on the server holds the JSON in its own private data field, so
        // reflection is needed twice.
        Field store = GpsPlatformServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(server);
        Field data = s.getClass().getDeclaredField("data");
        data.setAccessible(true);
        return (JsonObject) data.get(s);
    }

    /** The device reports a new GPS fix. */
    private void moveDevice(String sn, double lat, double lng) throws Exception {
        synchronized (server) {
            // Only the device whose sn matches is changed; other devices keep their fixes.
            for (JsonElement e : data().getAsJsonArray("devices")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("sn").getAsString().equals(sn)) {
                    d.getAsJsonObject("gps").addProperty("lat", lat);
                    d.getAsJsonObject("gps").addProperty("lng", lng);
                    // Source entries with locationType "1" get the same point too, so the GPS
                    // source the screen selects shows the new fix.
                    for (JsonElement o : d.getAsJsonArray("other")) {
                        if (o.getAsJsonObject().get("locationType").getAsString().equals("1")) {
                            o.getAsJsonObject().addProperty("lat", lat);
                            o.getAsJsonObject().addProperty("lng", lng);
                        }
                    }
                }
            }
        }
    }
}
