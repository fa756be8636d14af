/*
 * Robolectric tests that sign in as demo, open the settings tab of the main screen and check what
 * it shows and where it leads. They cover the push-follow switch, the app settings screen
 * (refresh-time popup, feedback, about, log out), the push-kind list and the personal centre's
 * phone-location screens. Each step clicks a view and then calls AppRun.settle, so the next
 * assertion sees what that click caused. The open helper also takes the activity the click
 * started, through AppRun.next. Only settingsTab calls AppRun.server, so later sign-ins in the
 * same test reach the state earlier steps left behind.
 */
package com.ixvafen.zycheguanjia;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.activity.GetPhoneLocationItemClickActivity;
import com.ixvafen.zycheguanjia.activity.PersonalPositionActivity;
import com.ixvafen.zycheguanjia.activity.PhoneLocationGetPhoneLocationHisActivity;
import com.ixvafen.zycheguanjia.activity.PhoneLocationQueryActivity;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings tab, app settings, push settings and the personal centre, from sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Builds LoginActivity through its whole start-up, fills in the given user with the fixed
     * password 123456 and taps the button labelled 登录. It returns whatever activity that tap
     * started, so the result type depends on the account.
     */
    private static Activity signIn(String user) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Settles before typing, so the login screen's own start-up work has run before the fields
        // are filled.
        AppRun.settle();
        ((EditText) login.findViewById(R.id.activity_login_et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.activity_login_et_passWord)).setText("123456");
        AppRun.tap(login, "登录");
        Activity next = AppRun.next(login);
        // Settles again after taking the next activity, so the returned screen has handled what
        // its start queued.
        AppRun.settle();
        return next;
    }

    /** Signs in as demo and opens the 设置 tab. */
    private static MainActivity settingsTab() {
        // The server is set up before the first sign-in; later signIn calls in the same test reuse
        // it, which is how a value saved here is read back after a new sign-in.
        AppRun.server();
        MainActivity main = (MainActivity) signIn("demo");
        click(main, R.id.activity_main_iv_setting);
        return main;
    }

    /**
     * Clicks by view id and settles; unlike open, it does not take any activity the click may
     * start.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.settle();
    }

    private static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        Activity next = AppRun.next(from);
        AppRun.settle();
        return next;
    }

    private static boolean switchOn(Activity main) {
        return ((Switch) main.findViewById(R.id.fragment_setting_st_switch)).isChecked();
    }

    /**
     * getChildAt counts laid-out children, so position matches the adapter position only while the
     * first row sits at the top; row 7 must already be laid out.
     */
    private static void tapRow(Activity activity, int list, int position) {
        ListView lv = (ListView) activity.findViewById(list);
        lv.performItemClick(lv.getChildAt(position), position, lv.getItemIdAtPosition(position));
        AppRun.settle();
    }

    /** The names of the checked rows of the push settings list. */
    private static String pushed(Activity jpush) {
        ListView lv = (ListView) jpush.findViewById(R.id.activity_jpush_setting_lv);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < lv.getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (((CheckBox) row.findViewById(R.id.activity_jpush_setting_lv_item_cb)).isChecked()) {
                out.append(((TextView) row.findViewById(R.id.activity_jpush_setting_lv_item_tv_name)).getText()).append(' ');
            }
        }
        // Names are joined with one space and the trailing space is trimmed; with rows 断电报警, 位移报警
        // and 拆卸报警 checked the result is "断电报警 位移报警 拆卸报警", and with none checked it is "".
        return out.toString().trim();
    }

    @Test
    public void tabShowsTheAccountAndThePushFollowSwitchStaysFlipped() {
        MainActivity main = settingsTab();
        String screen = AppRun.screen(main);
        assertTrue(screen, screen.contains("当前账号：demo\n个人中心\n点数：20点\n"));
        assertFalse(switchOn(main));

        // Clicks the row around the Switch, not the Switch itself, and expects that to flip it
        // from off to on.
        click(main, R.id.fragment_setting_ll_switch);
        assertTrue(switchOn(main));
        // Switching to the home tab and back rebuilds the settings view, so the switch must be
        // read back from stored state.
        click(main, R.id.activity_main_iv_homePage);
        click(main, R.id.activity_main_iv_setting);
        assertTrue("the tab opened again keeps it", switchOn(main));

        // the server holds it: a new sign-in reads it back
        MainActivity again = (MainActivity) signIn("demo");
        click(again, R.id.activity_main_iv_setting);
        assertTrue(switchOn(again));
    }

    @Test
    public void refreshTimePaceFeedbackAboutAndLogOut() {
        // Location permissions are granted before anything starts, for the device account's
        // position screen reached at the end of this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = settingsTab();
        Activity settings = open(main, R.id.fragment_setting_ll_setting);
        assertTrue(AppRun.screen(settings).contains("地图刷新时间\n10s\n"));

        click(settings, R.id.activity_setting_ll_refresh_map_time);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View row = settings.findViewById(R.id.activity_setting_ll_refresh_map_time);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        WindowManager.LayoutParams shown = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        // The popup's window y must be the row's top in the window plus its height; a row at y 200
        // that is 48 high gives 248.
        assertEquals("dropped below the row", at[1] + row.getHeight(), shown.y);
        // Picking 30s must both dismiss the popup and write 30s into the row's label.
        popup.getContentView().findViewById(R.id.btn_popuwindow_show_refresh_time_30s).performClick();
        assertFalse(popup.isShowing());
        assertEquals("30s", ((TextView) settings.findViewById(R.id.activity_setting_tv_refresh_time)).getText().toString());

        Activity feedback = open(settings, R.id.activity_setting_ll_idea_feedback);
        ((EditText) feedback.findViewById(R.id.activity_feed_back_et)).setText("地图能否显示路况");
        click(feedback, R.id.activity_feed_back_btn);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        Activity about = open(settings, R.id.activity_setting_ll_above);
        assertTrue(AppRun.screen(about).contains("关于\n"));

        // The token from before log-out is kept so the next sign-in can be shown to get a
        // different one.
        String oldToken = ShareParamUtils.getStringParam(settings, "tokenId", "");
        Activity login = open(settings, R.id.activity_setting_login_out);
        assertTrue(login instanceof LoginActivity);
        // Logging out starts LoginActivity, finishes the main screen and empties the stored
        // tokenId.
        assertTrue(main.isFinishing());
        assertEquals("", ShareParamUtils.getStringParam(login, "tokenId", ""));

        // a device account's position screen then counts down from 30 s
        Activity track = signIn("ZY10000001");
        assertNotEquals(oldToken, ShareParamUtils.getStringParam(track, "tokenId", ""));
        TextView clock = (TextView) track.findViewById(R.id.fragment_real_time_rajectory_tv_show_time);
        // the ticks run on a timer in real time; the default period is 10 s, so a count above 10 is the setting's
        AppRun.idleUntil(() -> !"00秒".contentEquals(clock.getText()));
        // The clock reads like "27秒"; dropping 秒 leaves 27, which must lie above 10 and at most
        // 30.
        int count = Integer.parseInt(clock.getText().toString().replace("秒", ""));
        assertTrue(clock.getText().toString(), count > 10 && count <= 30);
        // Waits for the next tick, one below: 27 - 1 is worked out before "秒" is appended, giving
        // "26秒".
        AppRun.idleUntil(() -> (count - 1 + "秒").contentEquals(clock.getText()));
    }

    @Test
    public void emptyFeedbackIsRefusedWithoutARequest() {
        MainActivity main = settingsTab();
        // Opens the settings screen and then its feedback screen in one chain, leaving the text
        // box empty.
        Activity feedback = open(open(main, R.id.fragment_setting_ll_setting), R.id.activity_setting_ll_idea_feedback);
        click(feedback, R.id.activity_feed_back_btn);
        assertEquals("反馈信息不能为空", ShadowToast.getTextOfLatestToast());
        // The empty text is refused with a toast, and the screen stays open.
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void pushSettingsShowTheChosenKindsAndSaveAChange() {
        MainActivity main = settingsTab();
        Activity jpush = open(main, R.id.fragment_setting_ll_jpush_setting);
        // Three kinds start checked, as the server returns them for demo.
        assertEquals("断电报警 位移报警 拆卸报警", pushed(jpush));

        // Row 0 turns its kind on and row 7 turns its kind off. The reread list shows 超速报警 added
        // and 位移报警 gone, so those are rows 0 and 7.
        tapRow(jpush, R.id.activity_jpush_setting_lv, 0);
        assertEquals("已开启推送", ShadowToast.getTextOfLatestToast());
        tapRow(jpush, R.id.activity_jpush_setting_lv, 7);
        assertEquals("已关闭推送", ShadowToast.getTextOfLatestToast());

        // Opened again from the main screen rather than reusing jpush, so the list is built from
        // saved data.
        Activity reopened = open(main, R.id.fragment_setting_ll_jpush_setting);
        assertEquals("超速报警 断电报警 拆卸报警", pushed(reopened));
    }

    @Test
    public void personalCentreShowsPhonesAPositionItsHistoryAndOnePoint() {
        MainActivity main = settingsTab();
        Activity personal = open(main, R.id.fragment_setting_ll_personal_position);
        assertTrue(personal instanceof PersonalPositionActivity);
        String screen = AppRun.screen(personal);
        // 李四 is listed with location on and a phone number, and 赵六 with it off; 20 points are
        // shown first.
        assertTrue(screen, screen.contains("点数：20点\n李四\n定位已开启\n手机号：13900000001\n"));
        assertTrue(screen, screen.contains("赵六\n定位已关闭\n"));

        // The query opened is 李四's, whose position the query screen then shows.
        AppRun.tap(personal, "定位");
        Activity query = AppRun.next(personal);
        AppRun.settle();
        assertTrue(query instanceof PhoneLocationQueryActivity);
        assertTrue(AppRun.screen(query).contains("李四\n纬度：39.904200\n经度：116.407400\n地址：北京市东城区王府井大街\n"));

        // the query spent a point: the tab shows it on its return
        main.getSupportFragmentManager().findFragmentById(R.id.activity_main_framelayout).onResume();
        AppRun.settle();
        assertTrue(AppRun.screen(main).contains("点数：19点\n"));

        // The history is opened from the personal screen, which is still in place under the query
        // screen.
        AppRun.tap(personal, "历史定位");
        Activity history = AppRun.next(personal);
        AppRun.settle();
        assertTrue(history instanceof PhoneLocationGetPhoneLocationHisActivity);
        screen = AppRun.screen(history);
        assertTrue(screen, screen.contains("李四历史定位\n"));
        // Three history entries; the screen ends with the last entry's address, 景山前街.
        assertEquals(3, ((ListView) history.findViewById(R.id.activity_phone_location_get_phone_location_his_lv_listview)).getCount());
        assertTrue(screen, screen.endsWith("地址：北京市东城区景山前街\n"));

        // Position 2 is the third and last entry, whose detail repeats that 景山前街 address with its
        // coordinates.
        tapRow(history, R.id.activity_phone_location_get_phone_location_his_lv_listview, 2);
        Activity point = AppRun.next(history);
        AppRun.settle();
        assertTrue(point instanceof GetPhoneLocationItemClickActivity);
        screen = AppRun.screen(point);
        assertTrue(screen, screen.contains("纬度：39.915300\n经度：116.403900\n地址：北京市东城区景山前街\n"));
    }

    @Test
    public void aPhoneWithLocationOffShowsTheServersMessageAndNoMap() {
        MainActivity main = settingsTab();
        Activity personal = open(main, R.id.fragment_setting_ll_personal_position);
        ListView lv = (ListView) personal.findViewById(R.id.activity_personal_position_lv_listview);
        // Child 1 is 赵六's row, whose location is off; its query button must only show the server's
        // message.
        lv.getChildAt(1).findViewById(R.id.activity_personal_position_lv_item_btn_query).performClick();
        AppRun.settle();
        assertEquals("该手机未开启定位", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returning null shows that no screen was opened.
        assertNull(shadowOf(personal).getNextStartedActivity());
    }
}
