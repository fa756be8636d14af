/*
 * Robolectric tests for signing in, the main screen's tabs and back-to-exit, the home dashboard
 * counts and pull-to-refresh, the banner and dashboard rows, and the update prompt. Each test
 * calls AppRun.server and then signs in through a LoginActivity it builds. Most steps wait with
 * AppRun.settle or idleUntil. Where an animation must actually run, as with the pull gesture and
 * banner paging, frames instead moves the shadow clock forward one frame at a time and drains the
 * main looper. State passes between steps through values read with ShareParamUtils (remembered
 * password, sn, version, tokenId) and through the server.
 */
package com.ixvafen.zycheguanjia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.bean.TrackInfo;
import com.ixvafen.zycheguanjia.fragment.HomePageFragment;
import com.ixvafen.zycheguanjia.fragment.SettingFragment;
import com.ixvafen.zycheguanjia.fragment.StatisticsFragment;
import com.ixvafen.zycheguanjia.fragment.VehicleFragment;
import com.ixvafen.zycheguanjia.utils.Constant;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in, the main screen, the home dashboard and the update prompt, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SignInAndHomeTest {

    /**
     * Builds a LoginActivity through its whole start-up and settles, so its saved fields are
     * already filled in when it is returned.
     */
    private static LoginActivity login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppRun.settle();
        return login;
    }

    /**
     * Taps 登录 even when a field is empty; the validation test depends on that to reach the field
     * errors.
     */
    private static void type(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.activity_login_et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.activity_login_et_passWord)).setText(password);
        AppRun.tap(login, "登录");
    }

    /**
     * The cast holds only for accounts that land on MainActivity, such as demo; the device account
     * ZY10000001 starts RealTimeTrajectoryActivity instead.
     */
    private static MainActivity signIn(String user) {
        LoginActivity login = login();
        type(login, user, "123456");
        MainActivity main = (MainActivity) AppRun.next(login);
        AppRun.settle();
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String title(Activity activity) {
        return text(activity, R.id.activity_top_bar_base_tv_title);
    }

    /**
     * The fragment currently placed in the main frame, which is the one the selected tab shows.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_main_framelayout);
    }

    /**
     * Gives the resource id the ImageView's drawable was built from, so on and off icons can be
     * compared by id.
     */
    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Finds the update prompt by its dismiss view among dialogs still showing, and returns null
     * when no such dialog is showing.
     */
    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.dialog_update_app_tv_dismiss) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Lets time pass frame by frame (16 ms each) until the condition holds, no animation runs and no request is in flight. */
    private static void frames(BooleanSupplier done) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The deadline is wall-clock time, 15 s from the start, because the shadow clock is moved
        // by hand here.
        long end = System.currentTimeMillis() + 15000;
        // All three must hold together: the condition, an idle main looper and no OkHttp call
        // still running.
        while (!(done.getAsBoolean() && looper.isIdle()
                && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0)) {
            assertTrue("timed out waiting on the app", System.currentTimeMillis() < end);
            // Each pass is one 16 ms frame, enough for animations and delayed posts to advance.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // At most 100 queued tasks run per frame, so a task that keeps posting itself cannot
            // hold the loop inside one frame.
            for (int i = 0; i < 100 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            try {
                // A short real sleep lets work on other threads, such as network calls, move on
                // between frames.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idleUntil gets a condition that always holds, so only its own waiting decides when click
        // returns.
        AppRun.idleUntil(() -> true);
    }

    @Test
    public void partnerSignsInToHomeAndDeviceAccountToItsDeviceOnce() {
        AppRun.server();
        MainActivity main = signIn("demo");
        assertEquals("首页", title(main));
        assertTrue(shown(main) instanceof HomePageFragment);
        String screen = AppRun.screen(main);
        // Demo's dashboard shows 7 vehicles: 4 online and 3 offline.
        assertTrue(screen, screen.contains("7\n车辆总数\n4\n在线\n3\n离线\n"));

        LoginActivity login = login();
        // A new login screen already holds 123456, saved by the first sign-in; tapping 记住密码 then
        // unchecks the box.
        assertEquals("123456", text(login, R.id.activity_login_et_passWord));
        AppRun.tap(login, "记住密码");
        type(login, "ZY10000001", "123456");
        Intent[] started = new Intent[1];
        // The array lets the lambda store the intent it found. getNextStartedActivity removes the
        // intent it returns, so the null at the next assertion proves only one screen was started.
        AppRun.idleUntil(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        AppRun.settle();
        assertEquals(RealTimeTrajectoryActivity.class.getName(), started[0].getComponent().getClassName());
        assertNull("the position screen opens once", shadowOf(login).getNextStartedActivity());
        // The position screen receives exactly one TrackInfo, and the account's sn is stored as
        // ZY10000001.
        ArrayList<TrackInfo> track = started[0].getParcelableArrayListExtra("trackInfos");
        assertEquals(1, track.size());
        assertEquals("ZY10000001", ShareParamUtils.getStringParam(login, "sn", ""));
        LoginActivity again = login();
        // Having unchecked 记住密码 before signing in, the next login screen shows the box unchecked
        // and no password.
        assertFalse(((CheckBox) again.findViewById(R.id.activity_login_checkbox)).isChecked());
        assertEquals("", text(again, R.id.activity_login_et_passWord));
    }

    @Test
    public void signInRefusesEmptyFieldsAndShowsTheServersMessage() {
        AppRun.server();
        LoginActivity login = login();
        type(login, "", "123456");
        // An empty user name sets an error on that field; an empty password does the same on its
        // own field.
        assertEquals("用户名不能为空！", ((EditText) login.findViewById(R.id.activity_login_et_userName)).getError().toString());
        type(login, "demo", "");
        assertEquals("密码不能为空！", ((EditText) login.findViewById(R.id.activity_login_et_passWord)).getError().toString());
        AppRun.settle();
        assertNull("no request, no screen", shadowOf(login).getNextStartedActivity());

        // A wrong password reaches the server, whose message 密码错误 is shown as a toast, and no
        // screen opens.
        type(login, "demo", "654321");
        AppRun.settle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void bottomIconsShowTheirTabsAndTheOnlineRowOpensDevicesWithItsTitle() {
        AppRun.server();
        MainActivity main = signIn("demo");
        int[] icons = {R.id.activity_main_iv_homePage, R.id.activity_main_iv_vehicle, R.id.activity_main_iv_statistics, R.id.activity_main_iv_setting};
        String[] titles = {"首页", "设备", "统计", "设置"};
        Class<?>[] tabs = {HomePageFragment.class, VehicleFragment.class, StatisticsFragment.class, SettingFragment.class};
        int[] on = {R.drawable.activity_main_home_icon01, R.drawable.activity_main_car01, R.drawable.activity_main_statistics01, R.drawable.activity_main_more01};
        int[] off = {R.drawable.activity_main_home_icon02, R.drawable.activity_main_car02, R.drawable.activity_main_statistics02, R.drawable.activity_main_more02};
        // Goes from the settings tab down to home, so every click changes the tab, since the
        // screen opens on home.
        for (int i = 3; i >= 0; i--) {
            click(main, icons[i]);
            AppRun.settle();
            assertEquals(titles[i], title(main));
            // The label is child 1 of the icon's parent layout and must match the tab title.
            assertEquals(titles[i], ((TextView) ((ViewGroup) main.findViewById(icons[i]).getParent()).getChildAt(1)).getText().toString());
            assertTrue(tabs[i].isInstance(shown(main)));
            for (int j = 0; j < 4; j++) {
                // Only the selected tab's icon uses its 01 drawable; for i = 1 the car icon is
                // car01 and the other three use their 02 drawables.
                assertEquals(titles[i] + " " + j, i == j ? on[j] : off[j], icon(main, icons[j]));
            }
        }

        // The offline row opens the devices tab with show_vehicle_type outline_click and turns the
        // car icon on.
        click(main, R.id.fragment_home_page_2_ll_outline);
        AppRun.settle();
        assertEquals("设备", title(main));
        assertTrue(shown(main) instanceof VehicleFragment);
        assertEquals("outline_click", shown(main).getArguments().getString("show_vehicle_type"));
        assertEquals(on[1], icon(main, R.id.activity_main_iv_vehicle));

        // The same back event is sent twice: the first only warns with a toast, the second
        // finishes the screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void dashboardCountsComeFromTheServerAndPullReloadsThem() throws Exception {
        AppRun.server();
        MainActivity main = signIn("demo");
        int[] alarms = {R.id.fragment_home_page_2_tv_outage, R.id.fragment_home_page_2_tv_long_stop, R.id.fragment_home_page_2_tv_erya,
                R.id.fragment_home_page_2_tv_no_connect, R.id.fragment_home_page_2_tv_displacementNo, R.id.fragment_home_page_2_tv_disassembleNo};
        for (int id : alarms) {
            assertEquals("1", text(main, id));
        }

        // another operator handles the power-cut alarm on the platform
        Request handle = new Request.Builder().url(UrlUtils.BASE_URL + UrlUtils.SAVE_HANDLE).post(new FormBody.Builder()
                .add("tokenId", ShareParamUtils.getStringParam(main, "tokenId", "")).add("batchnum", "AL20000001")
                .add("handlecontent", "已处理").build()).build();
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(handle).execute()) {
            assertTrue(response.body().string().contains("\"retCode\":0"));
        }
        // The alarm is handled on the server through a direct OkHttp POST, but the dashboard keeps
        // showing 1 until it reloads.
        assertEquals("1", text(main, R.id.fragment_home_page_2_tv_outage));

        int[] at = new int[2];
        main.findViewById(R.id.fragment_home_page_ptrClassicFrameLayout).getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 px below the refresh layout's top and 100 px in, then moves down in
        // 20 px steps to 400, a pull of 390 px.
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 100, at[1] + 10, 0));
        for (int y = 20; y <= 400; y += 20) {
            main.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, at[0] + 100, at[1] + y, 0));
        }
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, at[0] + 100, at[1] + 400, 0));
        // frames waits for the reload to show 0 power-cut alarms, while the other counts, such as
        // erya 1 and 7 vehicles, stay the same.
        frames(() -> "0".equals(text(main, R.id.fragment_home_page_2_tv_outage)));
        assertEquals("1", text(main, R.id.fragment_home_page_2_tv_erya));
        assertEquals("7", text(main, R.id.fragment_home_page_2_tv_vehicle_count));
    }

    @Test
    public void bannerTapShowsItsPictureAndRowsOpenTheirLists() {
        AppRun.server();
        MainActivity main = signIn("demo");
        // The ViewPager is the first child of the banner view; frames waits until it has paged by
        // itself to item 1.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.activity_financial_service_convenientBanner)).getChildAt(0);
        frames(() -> pager.getCurrentItem() == 1);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page is picked by its banner02 drawable, since child order in the pager need not
            // follow item order.
            if (shadowOf(((ImageView) pager.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.homepage_fragment2_banner02) {
                page = pager.getChildAt(i);
            }
        }
        page.performClick();
        Activity banner = AppRun.next(main);
        assertEquals("产品介绍", title(banner));
        assertEquals(R.drawable.banner_img_show_activity_banner02, icon(banner, R.id.activity_banner_img_show_iv_show));

        // Each row gives a view id, the activity it must start and the flag_type extra expected,
        // or null for the first four rows.
        Object[][] rows = {
                {R.id.fragment_home_page_2_ll_mileage, MileageActivity.class, null},
                {R.id.fragment_home_page_2_ll_oil_consumption, OilActivity.class, null},
                {R.id.fragment_home_page_2_ll_driving_behavior, DrivingBehaviorActivity.class, null},
                {R.id.fragment_home_page_2_ll_monthly_table, MonthTotalTableActivity.class, null},
                {R.id.fragment_home_page_2_ll_outage, OutageOrLongStopAlarmActivity.class, Constant.FLAG_OUTAGE_DISPOSE},
                {R.id.fragment_home_page_2_ll_long_stop, OutageOrLongStopAlarmActivity.class, Constant.FLAG_LONG_STOP},
                {R.id.fragment_home_page_2_ll_erya, OutageOrLongStopAlarmActivity.class, Constant.FLAG_ER_YA},
                {R.id.fragment_home_page_2_ll_no_connect, OutageOrLongStopAlarmActivity.class, Constant.FLAG_24_HOUR_NO_CONNECT},
                {R.id.fragment_home_page_2_ll_displacementNo, OutageOrLongStopAlarmActivity.class, Constant.FLAG_DISPLACEMENT_NO},
                {R.id.fragment_home_page_2_ll_disassembleNo, OutageOrLongStopAlarmActivity.class, Constant.FLAG_DISASSE_MBLIE_NO},
        };
        for (Object[] row : rows) {
            click(main, (Integer) row[0]);
            // Each click's intent is taken off the queue, so every pass of the loop checks its own
            // row.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            assertEquals(row[2], intent.getStringExtra("flag_type"));
            if (row[2] != null) {
                // Only the alarm rows, which carry a flag, also pass from_homepage_2fragment as
                // true.
                assertEquals("true", intent.getStringExtra("from_homepage_2fragment"));
            }
        }
    }

    @Test
    public void updatePromptShowsForANewerVersionAndCancelKeepsItAway() {
        AppRun.server();
        MainActivity main = signIn("demo");
        Dialog dialog = updateDialog();
        assertNotNull("the server's version 2 is above the app's 1", dialog);
        dialog.findViewById(R.id.dialog_update_app_tv_dismiss).performClick();
        assertFalse(dialog.isShowing());
        // Dismissing the prompt stores the offered version 2.
        assertEquals(2, ShareParamUtils.getIntParam(main, "version", 0));

        // With version 2 stored, the next sign-in shows no prompt.
        signIn("demo");
        assertNull(updateDialog());
    }
}
