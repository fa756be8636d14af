package com.ixvafen.zycheguanjia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixvafen.zycheguanjia.Jpush.MyReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {

    private static Activity signIn() {
        AppRun.server();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_userName)).setText("demo");
        ((EditText) login.findViewById(R.id.activity_login_et_passWord)).setText("123456");
        AppRun.tap(login, "登录");
        return AppRun.next(login);
    }

    private static void sleep(long ms) {
        long end = System.currentTimeMillis() + ms;
        AppRun.idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void explore() {
        Activity main = signIn();
        AppRun.idleUntil(() -> main.findViewById(R.id.fragment_home_page_2_ll_outage) != null);
        sleep(2000);
        System.out.println("== MAIN ==\n" + AppRun.screen(main));
        main.findViewById(R.id.fragment_home_page_2_ll_outage).performClick();
        Intent li = shadowOf(main).getNextStartedActivity();
        ActivityController<OutageOrLongStopAlarmActivity> lc = Robolectric.buildActivity(OutageOrLongStopAlarmActivity.class, li).setup();
        Activity list = lc.get();
        ListView lv = list.findViewById(R.id.activity_outage_alarm_listview);
        AppRun.idleUntil(() -> lv.getAdapter().getCount() > 0);
        System.out.println("== LIST ==\n" + AppRun.screen(list));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        lc.pause();
        Activity dispose = AppRun.next(list);
        sleep(1500);
        System.out.println("== DISPOSE ==\n" + AppRun.screen(dispose));
        AppRun.tap(dispose, "处理");
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        sleep(200);
        dispose.findViewById(R.id.activity_outage_dispose_ll_outage_reason).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("dialog " + d);
        d.findViewById(R.id.dialog_outage_dispose_layout_tv_1).performClick();
        System.out.println("== DISPOSE2 ==\n" + AppRun.screen(dispose));
        sleep(200);
        AppRun.tap(dispose, "处理");
        AppRun.idleUntil(dispose::isFinishing);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        lc.resume();
        sleep(1500);
        System.out.println("== LIST2 ==\n" + AppRun.screen(list));

        // statistics tab
        main.findViewById(R.id.activity_main_iv_statistics).performClick();
        sleep(500);
        System.out.println("== STAT ==\n" + AppRun.screen(main));
        for (int id : new int[]{R.id.framgnet_statistics_ll_reported_alarm, R.id.framgnet_statistics_ll_statistics_alarm, R.id.framgnet_statistics_ll_rail_alarm}) {
            main.findViewById(id).performClick();
            sleep(1500);
            System.out.println("== STATLIST ==\n" + AppRun.screen(main));
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            sleep(300);
            System.out.println("== BACK ==\n" + AppRun.screen(main).length());
        }
        main.findViewById(R.id.framgnet_statistics_ll_alarm_pandect).performClick();
        Activity pand = AppRun.next(main);
        sleep(1500);
        System.out.println("== PANDECT ==\n" + AppRun.screen(pand));
        ((EditText) pand.findViewById(R.id.activity_outage_alarm_et_search)).setText("京B23456");
        pand.findViewById(R.id.activity_outage_alarm_ll_search_icon).performClick();
        sleep(1500);
        System.out.println("== PANDECT SEARCH ==\n" + AppRun.screen(pand));

        // push
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "位移报警");
        push.putExtra("cn.jpush.android.EXTRA", "{\"sn\":\"ZY10000003\",\"devicename\":\"京B23456 OBD\",\"carnumber\":\"京B23456\",\"typename\":\"位移报警\",\"alerttime\":\"2026-01-01 10:00:00\",\"address\":\"北京市朝阳区东三环南路\",\"batchnumber\":\"AL20000002\",\"alertLat\":\"39.872300\",\"alertLng\":\"116.471200\",\"newLat\":\"39.8898\",\"newLng\":\"116.4971\"}");
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("push started " + started);
        Activity jp = AppRun.open(started);
        sleep(500);
        System.out.println("== JPUSH ==\n" + AppRun.screen(jp));
        ((EditText) jp.findViewById(R.id.activity_receive_jpust_et_remark)).setText("已核实");
        AppRun.tap(jp, "处理");
        AppRun.idleUntil(jp::isFinishing);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + " next " + shadowOf(jp).getNextStartedActivity());
    }
}
