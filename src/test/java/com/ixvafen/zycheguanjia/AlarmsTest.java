package com.ixvafen.zycheguanjia;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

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

    @Test
    public void explore() {
        Activity main = signIn();
        AppRun.idleUntil(() -> true);
        System.out.println("== " + main.getClass() + "\n" + AppRun.screen(main));
        AppRun.idleUntil(() -> main.findViewById(R.id.fragment_home_page_2_ll_outage) != null);
        System.out.println("== MAIN ==\n" + AppRun.screen(main));
        main.findViewById(R.id.fragment_home_page_2_ll_outage).performClick();
        Activity list = AppRun.next(main);
        ListView lv = list.findViewById(R.id.activity_outage_alarm_listview);
        AppRun.idleUntil(() -> lv.getAdapter().getCount() > 0);
        System.out.println("== LIST ==\n" + AppRun.screen(list));
    }
}
