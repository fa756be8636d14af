package com.ixvafen.zycheguanjia;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VehicleBindingTest {

    private static Activity bindList() {
        AppRun.server();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_userName)).setText("demo");
        ((EditText) login.findViewById(R.id.activity_login_et_passWord)).setText("123456");
        AppRun.tap(login, "登录");
        Activity main = AppRun.next(login);
        AppRun.idleUntil(() -> true);
        main.findViewById(R.id.activity_main_iv_vehicle).performClick();
        AppRun.tap(main, "服务绑定");
        return AppRun.next(main);
    }

    @Test
    public void explore() {
        Activity list = bindList();
        ListView lv = list.findViewById(R.id.activity_vehicle_bind_list_listview);
        AppRun.idleUntil(() -> lv.getAdapter().getCount() > 0);
        System.out.println("== BOUND ==\n" + AppRun.screen(list) + " children " + lv.getChildCount());
        AppRun.tap(list, "未绑定");
        AppRun.idleUntil(() -> lv.getAdapter().getCount() > 0 && AppRun.screen(list).contains("去绑定"));
        System.out.println("== UNBOUND ==\n" + AppRun.screen(list));
        AppRun.tap(list, "已绑定");
        AppRun.idleUntil(() -> AppRun.screen(list).contains("解绑"));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Activity detail = AppRun.next(list);
        ListView dl = detail.findViewById(R.id.activity_bind_vehicle_detail_listview);
        AppRun.idleUntil(() -> dl.getAdapter().getCount() > 0);
        AppRun.idleUntil(() -> dl.getChildCount() > 0);
        System.out.println("== DETAIL ==\n" + AppRun.screen(detail) + " count " + dl.getAdapter().getCount() + " list count " + lv.getAdapter().getCount());
        for (int k = 0; k < 2; k++) {
            int before = dl.getAdapter().getCount();
            dl.getChildAt(0).findViewById(R.id.activity_vehicle_bind_detail_lv_item_tv_unbundle).performClick();
            AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppRun.idleUntil(() -> dl.getAdapter().getCount() < before);
            System.out.println("== UNBOUND ONE ==\n" + AppRun.screen(detail) + " toast " + ShadowToast.getTextOfLatestToast());
        }
        detail.finish();
        AppRun.tap(list, "未绑定");
        AppRun.idleUntil(() -> AppRun.screen(list).contains("京A12345"));
        System.out.println("== UNBOUND LIST ==\n" + AppRun.screen(list));
    }
}
