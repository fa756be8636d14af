package com.ixvafen.zycheguanjia;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.github.mikephil.charting.charts.Chart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StatisticsReportsTest {
    private Activity signIn(String user) {
        AppRun.server();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.activity_login_et_passWord)).setText("123456");
        AppRun.tap(login, "登录");
        Activity main = AppRun.next(login);
        main.findViewById(R.id.activity_main_iv_statistics).performClick();
        AppRun.idleUntil(() -> AppRun.screen(main).contains("里程统计"));
        return main;
    }

    private static void settle() {
        try { Thread.sleep(1200); } catch (InterruptedException e) { }
        AppRun.idleUntil(() -> true);
        try { Thread.sleep(300); } catch (InterruptedException e) { }
        AppRun.idleUntil(() -> true);
    }

    static String chart(Chart c) {
        if (c.getData() == null) return "no data";
        StringBuilder b = new StringBuilder();
        com.github.mikephil.charting.interfaces.datasets.IDataSet s = c.getData().getDataSetByIndex(0);
        b.append(s.getLabel()).append(": ");
        for (int i = 0; i < s.getEntryCount(); i++) b.append(s.getEntryForIndex(i).getX()).append('=').append(s.getEntryForIndex(i).getY()).append(' ');
        return b.toString();
    }

    @Test
    public void explore() throws Exception {
        Activity main = signIn("demo");
        main.findViewById(R.id.framgnet_statistics_ll_mileage).performClick();
        Activity mileage = AppRun.next(main);
        settle();
        System.out.println("page requests: " + ShadowLog.getLogsForTag("1511").stream().filter(l -> l.msg.startsWith("前一天")).count());
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("dialog showing: " + (d != null && d.isShowing()));
        ListView lv = mileage.findViewById(R.id.activity_mileage_lv_listview);
        lv.getChildAt(0).findViewById(R.id.activity_oil_lv_item_iv_show_or_hide_more).performClick();
        settle();
        System.out.println("== mileage ==\n" + AppRun.screen(mileage));
        AppRun.tap(mileage, "里程报表");
        Activity mchart = AppRun.next(mileage);
        settle();
        System.out.println("== mchart ==\n" + AppRun.screen(mchart) + chart(mchart.findViewById(R.id.activity_mileage_linechart)));
        AppRun.tap(mchart, "本周");
        settle();
        System.out.println("thisweek " + chart(mchart.findViewById(R.id.activity_mileage_linechart)));

        main.findViewById(R.id.framgnet_statistics_ll_oil_consumption).performClick();
        Activity oil = AppRun.next(main);
        settle();
        System.out.println("== oil ==\n" + AppRun.screen(oil));
        AppRun.tap(oil, "油耗报表");
        Activity ochart = AppRun.next(oil);
        settle();
        System.out.println("== ochart ==\n" + AppRun.screen(ochart) + chart(ochart.findViewById(R.id.activity_mileage_linechart)));

        main.findViewById(R.id.framgnet_statistics_ll_driving_behavior).performClick();
        Activity db = AppRun.next(main);
        settle();
        System.out.println("== db ==\n" + AppRun.screen(db));
        ListView dl = db.findViewById(R.id.activity_driving_behavior_lv_listview);
        dl.performItemClick(dl.getChildAt(0), 0, 0);
        Activity detail = AppRun.next(db);
        settle();
        System.out.println("== detail ==\n" + AppRun.screen(detail));
        ListView tl = detail.findViewById(R.id.activity_driving_behavior_detail_lv_listview);
        tl.performItemClick(tl.getChildAt(0), 0, 0);
        Activity replay = AppRun.next(detail);
        settle();
        System.out.println("== replay ==\n" + AppRun.screen(replay));

        AppRun.tap(db, "驾驶行为报表");
        Activity dbt = AppRun.next(db);
        settle();
        System.out.println("== dbt ==\n" + AppRun.screen(dbt) + chart(dbt.findViewById(R.id.bar_chart)));

        main.findViewById(R.id.activity_main_iv_homePage).performClick();
        settle();
        main.findViewById(R.id.fragment_home_page_2_ll_monthly_table).performClick();
        Activity month = AppRun.next(main);
        settle();
        System.out.println("== month ==\n" + AppRun.screen(month) + chart(month.findViewById(R.id.bar_chart)));
    }
}
