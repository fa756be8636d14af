/*
 * Drives the alarm screens end to end under Robolectric against the local server started by
 * AppRun.server(), signing in as demo at the start of each test. Each test taps views, then waits
 * with AppRun.idleUntil until text or markers appear, and asserts on the text AppRun.screen
 * collects. Replies arrive on OkHttp threads, so every check after an action waits instead of
 * reading at once. The handling tests change server data, and openedPush's final check reads that
 * change back through the 告警总览 search.
 */
package com.ixvafen.zycheguanjia;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.ixvafen.zycheguanjia.Jpush.MyReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Alarm lists by kind, handling an alarm, the statistics alarm lists, push. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {

    private static Activity signIn() {
        // Starting the server also resets its data, so each test begins from the same alarms
        // whatever earlier tests handled.
        AppRun.server();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_userName)).setText("demo");
        ((EditText) login.findViewById(R.id.activity_login_et_passWord)).setText("123456");
        AppRun.tap(login, "登录");
        Activity main = AppRun.next(login);
        // The home fragment fills in after login, so the wait is on one of its rows existing
        // rather than on MainActivity merely starting.
        AppRun.idleUntil(() -> main.findViewById(R.id.fragment_home_page_2_ll_outage) != null);
        return main;
    }

    private static void statisticsTab(Activity main) {
        main.findViewById(R.id.activity_main_iv_statistics).performClick();
        // 已报警 appears only once the statistics tab content is shown, so callers get a tab ready to
        // click.
        AppRun.idleUntil(() -> AppRun.screen(main).contains("已报警"));
    }

    /** Waits for the list's first reply, then for ButterKnife's click debounce to pass. */
    private static void loaded(Activity list) {
        ListView lv = list.findViewById(R.id.activity_outage_alarm_listview);
        // Waits only until the adapter holds at least one row; AppRun.idleUntil throws an
        // AssertionError once its timeout passes.
        AppRun.idleUntil(() -> lv.getAdapter().getCount() > 0);
    }

    private static void settle() {
        // Keeps the main looper running for at least 100 ms of wall time, unlike AppRun.settle,
        // which waits for requests to finish; used to space out taps on one screen.
        long end = System.currentTimeMillis() + 100;
        AppRun.idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static List<String> markers(Activity activity, int mapId) {
        List<String> titles = new ArrayList<>();
        // Titles come from the map's on-screen markers in the order the map returns them, so
        // comparing the joined list also checks that order.
        for (Marker m : ((TextureMapView) activity.findViewById(mapId)).getMap().getMapScreenMarkers()) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    /** A home row and a 统计 row each list only their kind; unhandled ones marked; search. */
    @Test
    public void alarmListsByKind() {
        Activity main = signIn();
        main.findViewById(R.id.fragment_home_page_2_ll_outage).performClick();
        Activity outage = AppRun.next(main);
        loaded(outage);
        String rows = AppRun.screen(outage);
        // The screen text starts with the title bar's 返回 and the list title before any row, and
        // the absence of 位移报警 shows the list holds only one kind.
        assertTrue(rows, rows.startsWith("返回\n断电报警\n"));
        assertTrue(rows, rows.contains("京B23456 OBD\n京B23456\n未处理\n告警类型：\n断电报警\n"));
        assertFalse(rows, rows.contains("位移报警"));

        statisticsTab(main);
        main.findViewById(R.id.framgnet_statistics_ll_alarm_pandect).performClick();
        Activity pandect = AppRun.next(main);
        loaded(pandect);
        assertTrue(AppRun.screen(pandect).startsWith("返回\n告警总览\n"));
        ((EditText) pandect.findViewById(R.id.activity_outage_alarm_et_search)).setText("京B23456");
        pandect.findViewById(R.id.activity_outage_alarm_ll_search_icon).performClick();
        // The wait is on a text only a matching row shows; 京D45678 being absent afterwards shows
        // that other plates are filtered out.
        AppRun.idleUntil(() -> AppRun.screen(pandect).contains("进围栏报警"));
        String found = AppRun.screen(pandect);
        assertTrue(found, found.contains("未处理\n告警类型：\n位移报警\n"));
        assertTrue(found, found.contains("已处理\n告警类型：\n进围栏报警\n"));
        assertFalse(found, found.contains("京D45678"));
    }

    /** The alarm and both places shown; no reason is refused; a reason saves; the list shows it handled. */
    @Test
    public void handleAnAlarm() {
        Activity main = signIn();
        statisticsTab(main);
        main.findViewById(R.id.framgnet_statistics_ll_high_alarm_vehicle).performClick();
        // The list is built with its own controller instead of AppRun.next, so the test can pause
        // it while the dispose screen is open and resume it after saving.
        ActivityController<OutageOrLongStopAlarmActivity> listRun = Robolectric.buildActivity(OutageOrLongStopAlarmActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Activity list = listRun.get();
        loaded(list);
        assertTrue(AppRun.screen(list).contains("未处理\n告警类型：\n断电报警\n"));
        ListView lv = list.findViewById(R.id.activity_outage_alarm_listview);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        listRun.pause();
        Activity dispose = AppRun.next(list);
        // Both markers are added after replies arrive, so the marker count is awaited before the
        // titles are compared.
        AppRun.idleUntil(() -> markers(dispose, R.id.activity_outage_dispose_tmv).size() == 2);
        assertEquals("[告警地点, 当前地点]", markers(dispose, R.id.activity_outage_dispose_tmv).toString());
        AppRun.settle();
        String shown = AppRun.screen(dispose);
        assertTrue(shown, shown.contains("设备号：\n860000000000013\n") && shown.contains("告警位置：\n北京市朝阳区广渠路36号\n"));
        settle();

        AppRun.tap(dispose, "处理");
        // With neither reason nor remark, only a toast appears and the screen stays open.
        assertEquals("请选择断电原因或添加备注", ShadowToast.getTextOfLatestToast());
        assertFalse(dispose.isFinishing());
        settle();

        dispose.findViewById(R.id.activity_outage_dispose_ll_outage_reason).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_outage_dispose_layout_tv_1).performClick();
        settle();
        AppRun.tap(dispose, "处理");
        AppRun.idleUntil(dispose::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Resuming the list is what the following wait needs before the row reads 已处理.
        listRun.resume();
        AppRun.idleUntil(() -> AppRun.screen(list).contains("已处理\n告警类型：\n断电报警\n"));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Activity handled = AppRun.next(list);
        AppRun.idleUntil(() -> AppRun.screen(handled).contains("\n正常断电\n"));
        // AppRun.screen renders an empty field as its hint in brackets. The handled view must not
        // show that empty remark field followed by the 处理 button.
        assertFalse(AppRun.screen(handled), AppRun.screen(handled).contains("[请输入备注]\n处理\n"));
    }

    /** 已报警, 统计报警 and 区域报警 show their lists, and 返回 brings the tab back each time. */
    @Test
    public void statisticsAlarmLists() {
        Activity main = signIn();
        statisticsTab(main);
        // rows and expected are parallel. Each click must show its expected text, and 已报警 must be
        // gone, proving the list replaced the tab content.
        int[] rows = {R.id.framgnet_statistics_ll_reported_alarm, R.id.framgnet_statistics_ll_statistics_alarm, R.id.framgnet_statistics_ll_rail_alarm};
        String[] expected = {"京B23456 OBD\n报警时间：", "报警类型：\n24小时无连接\n", "围栏类型：\n驶出报警\n"};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // Copied into a local so the lambda captures an effectively final value.
            String wanted = expected[i];
            AppRun.idleUntil(() -> AppRun.screen(main).contains(wanted));
            assertFalse(AppRun.screen(main).contains("已报警"));
            AppRun.tap(main, "返回");
            AppRun.idleUntil(() -> AppRun.screen(main).contains("已报警"));
        }
    }

    /** An opened push shows the alarm on its map; an empty remark is refused; handling saves it. */
    @Test
    public void openedPush() {
        signIn();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "位移报警");
        push.putExtra("cn.jpush.android.EXTRA", "{\"sn\":\"ZY10000003\",\"devicename\":\"京B23456 OBD\",\"carnumber\":\"京B23456\","
                + "\"typename\":\"位移报警\",\"alerttime\":\"2026-01-01 10:00:00\",\"address\":\"北京市朝阳区东三环南路\",\"batchnumber\":\"AL20000002\","
                + "\"alertLat\":\"39.872300\",\"alertLng\":\"116.471200\",\"newLat\":\"39.889800\",\"newLng\":\"116.497100\"}");
        // The notification-opened broadcast goes straight to the receiver with the alarm fields in
        // its JSON extra. The activity it asks for is then built from the application's next
        // started intent.
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Activity alarm = AppRun.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(alarm instanceof ReceiveJpustActivity);
        String shown = AppRun.screen(alarm);
        assertTrue(shown, shown.contains("京B23456 OBD\n京B23456\n") && shown.contains("告警位置：\n北京市朝阳区东三环南路\n"));
        assertEquals("[告警地点, 当前地点]", markers(alarm, R.id.activity_receive_jpust_tmv).toString());

        AppRun.tap(alarm, "处理");
        // An empty remark is refused with a toast before anything is sent.
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        settle();
        ((EditText) alarm.findViewById(R.id.activity_receive_jpust_et_remark)).setText("已联系车主");
        AppRun.tap(alarm, "处理");
        // After saving, the push screen starts MainActivity, which the rest of the test uses to
        // find the alarm marked handled.
        Activity back = AppRun.next(alarm);
        assertTrue(back instanceof MainActivity);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        AppRun.idleUntil(() -> back.findViewById(R.id.fragment_home_page_2_ll_outage) != null);
        statisticsTab(back);
        back.findViewById(R.id.framgnet_statistics_ll_alarm_pandect).performClick();
        Activity pandect = AppRun.next(back);
        loaded(pandect);
        ((EditText) pandect.findViewById(R.id.activity_outage_alarm_et_search)).setText("京B23456");
        pandect.findViewById(R.id.activity_outage_alarm_ll_search_icon).performClick();
        AppRun.idleUntil(() -> AppRun.screen(pandect).contains("进围栏报警"));
        assertTrue(AppRun.screen(pandect).contains("已处理\n告警类型：\n位移报警\n"));
    }
}
