/*
 * Signs in through LoginActivity against the server from AppRun.server() and walks the device
 * settings screens: the command list reached from the vehicle list, the 唤醒休眠 and multipoint
 * commands, one-key fortify, the fence screen and message settings. Most tests start from
 * settingsTab, which signs in as the device account, waits until the device's type id and fence
 * centre are stored in shared preferences, and switches to the 设置 tab. open clicks a row and
 * returns the activity it started, tapAndToast clicks a button and returns the toast that answers
 * it, and tests reopen screens to check that what was sent is what is shown next.
 */
package com.ixvafen.zycheguanjia;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetPhonePush;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.vehicle_setting_activity.MsgSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device settings, commands, one-key fortify, fence and message settings. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    private static Activity signIn(String user) {
        // Only the call's effect is needed here; its returned server is not kept.
        AppRun.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.activity_login_et_passWord)).setText("123456");
        AppRun.tap(login, "登录");
        // The activity started after login: the main screen for the demo account, the position
        // screen for a device account.
        return AppRun.next(login);
    }

    /** The device account ZY10000001 (a passive device) on its position screen, then the 设置 tab. */
    private static Activity settingsTab() {
        Activity track = signIn("ZY10000001");
        // typeid and circle.lat are read as empty until the first responses are stored; the
        // command screens depend on both.
        AppRun.idleUntil(() -> !ShareParamUtils.getStringParam(track, "typeid", "").equals("")
                && !ShareParamUtils.getStringParam(track, "circle.lat", "").equals(""));
        AppRun.settle(); // the position's first refresh, which stores the device's fence, lands before the tab changes
        // The 设置 tab content is added asynchronously, hence the wait for one of its rows.
        track.findViewById(R.id.activity_track_tv_setting).performClick();
        AppRun.idleUntil(() -> track.findViewById(R.id.fragment_vehicle_setting_ll_rouse_dormant) != null);
        return track;
    }

    private static Activity open(Activity host, int row) {
        host.findViewById(row).performClick();
        // Returns whatever activity that click started.
        return AppRun.next(host);
    }

    private static String tapAndToast(Activity activity, int button) {
        // Clearing old toasts makes the wait end only on a toast raised by this click.
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        AppRun.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    private static int row(ListView lv, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each row is built fresh through getView with no convertView, and its name is read
            // from activity_main_lv_tv.
            TextView tv = lv.getAdapter().getView(i, null, lv).findViewById(R.id.activity_main_lv_tv);
            if (tv.getText().toString().equals(name)) {
                return i;
            }
        }
        // Throws rather than returning -1, so a missing row fails the test at once.
        throw new AssertionError("no row " + name);
    }

    /** 设置 in a device row's dialog opens the command screens of that device's kind. */
    @Test
    public void settingsFromDeviceListOpenTheDevicesCommand() {
        // The demo account sees the vehicle list, not a single device's screen.
        Activity main = signIn("demo");
        main.findViewById(R.id.activity_main_iv_vehicle).performClick();
        AppRun.idleUntil(() -> main.findViewById(R.id.fragment_vehicle_listview) != null);
        ListView lv = main.findViewById(R.id.fragment_vehicle_listview);
        AppRun.settle();
        AppRun.tap(main, "全部");
        // 全部 lists every device; more than five rows means the list has loaded.
        AppRun.idleUntil(() -> lv.getAdapter().getCount() > 5);
        // a passive device looked at first, then the active one not yet activated
        lv.performItemClick(null, row(lv, "京A12345无线"), 0);
        // Clicking a passive device starts an activity directly, which has to be seen before the
        // next click.
        AppRun.idleUntil(() -> shadowOf(main).getNextStartedActivity() != null);
        lv.performItemClick(null, row(lv, "ZY10000006"), 0);
        // The second device instead shows a dialog, whose 设置 button opens its command list.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vehiclefragment_layout_btn_setting).performClick();
        Activity settings = AppRun.next(main);
        // This kind's list offers interval, fuel cut, single call and restart, and no 唤醒休眠 row.
        assertTrue(AppRun.screen(settings).contains("回传间隔设置\n断油电设置\n单次点名\n重启设备\n"));
        assertFalse(AppRun.screen(settings).contains("唤醒休眠"));

        Activity command = open(settings, R.id.fragment_vehicle_setting_ll_pass_back_interval);
        assertTrue(AppRun.screen(command).contains("回传间隔\n回传间隔：\n10秒\n"));
        ((Spinner) command.findViewById(R.id.activity_pass_back_interval_sp_trace_pattern_trace_time2)).setSelection(4);
        assertEquals("发送成功", tapAndToast(command, R.id.activity_pass_back_interval_bt_commit));
        assertTrue(command.isFinishing());

        // Reopening reads the interval back, showing the value the sent command set.
        assertTrue(AppRun.screen(open(settings, R.id.fragment_vehicle_setting_ll_pass_back_interval)).contains("回传间隔：\n10分钟\n"));
    }

    /** A command sent from the 设置 tab is what the next query shows. */
    @Test
    public void sentCommandIsShownByTheNextQuery() {
        Activity track = settingsTab();
        Activity rouse = open(track, R.id.fragment_vehicle_setting_ll_rouse_dormant);
        // The device starts in rouse mode with an interval of 60.
        assertTrue(checked(rouse, R.id.activity_pass_back_interval_rb_rouse));
        assertTrue(AppRun.screen(rouse).contains("回传间隔：\n60\n"));
        ((CompoundButton) rouse.findViewById(R.id.activity_pass_back_interval_rb_dormant)).setChecked(true);
        assertEquals("发送成功", tapAndToast(rouse, R.id.activity_pass_back_interval_bt_commit));
        assertTrue(rouse.isFinishing());

        rouse = open(track, R.id.fragment_vehicle_setting_ll_rouse_dormant);
        assertTrue(checked(rouse, R.id.activity_pass_back_interval_rb_dormant));
        assertFalse(checked(rouse, R.id.activity_pass_back_interval_rb_rouse));
        // In dormant mode the interval line is hidden altogether.
        assertFalse(AppRun.screen(rouse).contains("回传间隔："));

        Activity query = open(track, R.id.fragment_vehicle_setting_ll_work_pattern_search);
        // The work-mode query reports 唤醒休眠 as 关闭 after the command.
        assertTrue(AppRun.screen(query).contains("工作模式查询\n工作模式：\n唤醒休眠：关闭；"));
        assertTrue(AppRun.screen(query).contains("周末模式：开启"));
        assertTrue(AppRun.screen(query).contains("缓存指令：\n"));
    }

    /** A rouse time over 999 and a multipoint time that is no HHmm are refused, nothing sent. */
    @Test
    public void badTimesAreRefused() {
        Activity track = settingsTab();
        Activity rouse = open(track, R.id.fragment_vehicle_setting_ll_rouse_dormant);
        ((EditText) rouse.findViewById(R.id.activity_pass_back_interval_et_rouse_dormant_pass_back_interval)).setText("1000");
        assertEquals("回传间隔返回只能在0-999之间", tapAndToast(rouse, R.id.activity_pass_back_interval_bt_commit));
        // A refused value leaves the screen open.
        assertFalse(rouse.isFinishing());

        Activity multipoint = open(track, R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting);
        ((EditText) multipoint.findViewById(R.id.activity_pass_back_interval_et_multipoint_param_setting)).setText("2500");
        assertEquals("输入参数有误请检查", tapAndToast(multipoint, R.id.activity_pass_back_interval_bt_commit));
        assertFalse(multipoint.isFinishing());

        // Reopening still shows 60, so neither refused value reached the server.
        assertTrue(AppRun.screen(open(track, R.id.fragment_vehicle_setting_ll_rouse_dormant)).contains("回传间隔：\n60\n"));
    }

    /** Fortifying a device that has a fence is refused; unfortify, then fortify with 500 m. */
    @Test
    public void oneKeyFortifyAndUnfortify() {
        Activity track = settingsTab();
        Activity fortify = open(track, R.id.fragment_vehicle_setting_ll_one_key_fortify);
        ((CheckBox) fortify.findViewById(R.id.activity_one_key_fortify_cb)).setChecked(true);
        // The device starts with a fence, so fortifying again is refused.
        assertEquals("该设备已经设防，请先撤防", tapAndToast(fortify, R.id.activity_one_key_fortify_bt_commit));
        ((CheckBox) fortify.findViewById(R.id.activity_one_key_fortify_cb)).setChecked(false);
        // Unchecking switches the screen to the unfortify hint.
        assertTrue(AppRun.screen(fortify).contains("点确定将撤防"));
        assertEquals("撤防成功", tapAndToast(fortify, R.id.activity_one_key_fortify_bt_commit));
        // The default "x" distinguishes a removed entry, read as "", from a missing key.
        assertEquals("", ShareParamUtils.getStringParam(track, "defenceid", "x"));

        fortify = open(track, R.id.fragment_vehicle_setting_ll_one_key_fortify);
        ((CheckBox) fortify.findViewById(R.id.activity_one_key_fortify_cb)).setChecked(true);
        ((Spinner) fortify.findViewById(R.id.activity_one_key_fortify_sp)).setSelection(3);
        // A condition that is already true gives one pass of idling so the spinner selection is
        // handled before the commit.
        AppRun.idleUntil(() -> true);
        assertEquals("设防成功", tapAndToast(fortify, R.id.activity_one_key_fortify_bt_commit));
        assertTrue(fortify.isFinishing());
        assertFalse(ShareParamUtils.getStringParam(track, "defenceid", "").isEmpty());

        Activity fence = open(track, R.id.fragment_vehicle_setting_ll_add_fence);
        AppRun.idleUntil(() -> AppRun.screen(fence).contains("已设围栏，半径500米"));
    }

    /** The fence screen shows the device's fence, deletes it and adds a new one. */
    @Test
    public void fenceShownDeletedAndAdded() {
        Activity track = settingsTab();
        Activity fence = open(track, R.id.fragment_vehicle_setting_ll_add_fence);
        // The device's existing fence has a 1000 m radius.
        AppRun.idleUntil(() -> AppRun.screen(fence).contains("已设围栏，半径1000米"));
        assertEquals("1000米", ((Spinner) fence.findViewById(R.id.activity_geo_fence_district_sp_radius)).getSelectedItem());
        assertEquals("删除围栏成功", tapAndToast(fence, R.id.activity_geo_fence_district_btn_delete));
        // After deletion the screen invites a tap on the map to set a new fence centre.
        assertTrue(AppRun.screen(fence).contains("未设围栏，点击地图改变围栏中心"));
        ((Spinner) fence.findViewById(R.id.activity_geo_fence_district_sp_radius)).setSelection(1);
        AppRun.idleUntil(() -> true);
        assertEquals("添加围栏成功", tapAndToast(fence, R.id.activity_geo_fence_district_btn_add));

        Activity again = open(track, R.id.fragment_vehicle_setting_ll_add_fence);
        AppRun.idleUntil(() -> AppRun.screen(again).contains("已设围栏，半径200米"));
    }

    /** 消息设置 opens the message settings with the device's push phone and alarm kinds. */
    @Test
    @SuppressWarnings("unchecked")
    public void messageSettingsOpenWithThePushSettings() {
        Activity track = settingsTab();
        Activity msg = open(track, R.id.fragment_vehicle_setting_ll_msg_setting);
        assertTrue(msg instanceof MsgSettingActivity);
        assertTrue(AppRun.screen(msg).contains("短信设置"));
        // The push settings reach the screen as a serialized intent extra named data.
        GetPhonePush.DataBean data = (GetPhonePush.DataBean) msg.getIntent().getSerializableExtra("data");
        String json = new Gson().toJson(data);
        // Gson serializes the bean to check its phone and alert codes without depending on its
        // getters.
        assertTrue(json, json.contains("\"phone\":\"13800000001\"") && json.contains("\"alert\":\"101021,103040\""));
        // The alert extra maps each alarm name to its code.
        HashMap<String, String> alert = (HashMap<String, String>) msg.getIntent().getSerializableExtra("alert");
        assertEquals("101021", alert.get("低电报警"));
        // The screen lists the phone and each alarm kind's state on its own line.
        assertTrue(AppRun.screen(msg), AppRun.screen(msg).contains("手机号：13800000001\n") && AppRun.screen(msg).contains("位移报警：未开启\n") && AppRun.screen(msg).contains("拆卸报警：已开启\n"));
    }
}
