package com.ixvafen.zycheguanjia;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    private static Activity signIn() {
        AppRun.server();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_userName)).setText("demo");
        ((EditText) login.findViewById(R.id.activity_login_et_passWord)).setText("123456");
        AppRun.tap(login, "登录");
        return AppRun.next(login);
    }

    static String rows(ListView lv) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            android.view.View v = lv.getAdapter().getView(i, null, lv);
            b.append(((TextView) v.findViewById(R.id.activity_main_lv_tv_type)).getText()).append(' ')
             .append(((TextView) v.findViewById(R.id.activity_main_lv_tv)).getText()).append(' ')
             .append(((TextView) v.findViewById(R.id.activity_main_lv_tv_state)).getText()).append(' ')
             .append(((TextView) v.findViewById(R.id.activity_main_lv_tv_is_attention)).getText()).append('\n');
        }
        return b.toString();
    }

    static void settle() {
        long end = System.currentTimeMillis() + 700;
        AppRun.idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void explore() {
        Activity main = signIn();
        AppRun.idleUntil(() -> true);
        main.findViewById(R.id.activity_main_iv_vehicle).performClick();
        AppRun.idleUntil(() -> main.findViewById(R.id.fragment_vehicle_listview) != null);
        ListView lv = main.findViewById(R.id.fragment_vehicle_listview);
        AppRun.idleUntil(() -> lv.getAdapter().getCount() > 0);
        settle();
        System.out.println("== ONLINE ==\n" + rows(lv));
        for (String tab : new String[]{"全部", "离线", "报警", "关注", "在线"}) {
            AppRun.tap(main, tab);
            settle();
            TextView banner = (TextView) ((android.view.ViewGroup) main.findViewById(R.id.fragment_vehicle_ll_add_view)).getChildAt(0);
            System.out.println("== " + tab + " == " + (banner == null ? "" : banner.getText()) + "\n" + rows(lv));
        }
        AppRun.tap(main, "全部");
        settle();
        lv.setSelection(6);
        settle();
        System.out.println("== after load more ==\n" + rows(lv));
        ((EditText) main.findViewById(R.id.fragment_vehicle_et_search)).setText("京A");
        AppRun.tap(main, "搜索");
        settle();
        System.out.println("== search 京A ==\n" + rows(lv));
        ((EditText) main.findViewById(R.id.fragment_vehicle_et_search)).setText("不存在");
        AppRun.tap(main, "搜索");
        settle();
        System.out.println("== search none ==\n" + rows(lv) + " empty shown " + main.findViewById(R.id.fragment_vehicle_tv_empty).isShown());
        ((EditText) main.findViewById(R.id.fragment_vehicle_et_search)).setText("");
        AppRun.tap(main, "搜索");
        settle();
        main.findViewById(R.id.fragment_vehicle_tv_device_choice).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.fragment_vehicle_device_choice_tv_M).performClick();
        settle();
        System.out.println("== ZY-M == showing " + d.isShowing() + "\n" + rows(lv));
        main.findViewById(R.id.fragment_vehicle_tv_device_choice).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fragment_vehicle_device_choice_tv_all).performClick();
        settle();
        AppRun.tap(main, "筛选");
        settle();
        Dialog tree = ShadowDialog.getLatestDialog();
        ListView tlv = tree.findViewById(R.id.tree_lv_dialog_layout_lv);
        System.out.println("== tree == " + tree.isShowing());
        for (int i = 0; i < tlv.getAdapter().getCount(); i++) {
            android.view.View v = tlv.getAdapter().getView(i, null, tlv);
            System.out.println(((TextView) v.findViewById(R.id.tree_listview_item_layout_tv_content)).getText() + " "
                    + ((TextView) v.findViewById(R.id.tree_listview_item_layout_tv_num)).getText());
        }
        tlv.performItemClick(null, 1, 0);
        settle();
        System.out.println("== tree pick == showing " + tree.isShowing() + " top " + AppRun.screen(main).split("\n")[1] + "\n" + rows(lv));
        AppRun.tap(main, "在线");
        settle();
        System.out.println("== online after pick ==\n" + rows(lv));
    }
}
