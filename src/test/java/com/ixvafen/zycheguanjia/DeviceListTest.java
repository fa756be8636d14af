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
        main.findViewById(R.id.fragment_vehicle_ll_search_icon).performClick();
        settle();
        System.out.println("== search 京A ==\n" + rows(lv));
        ((EditText) main.findViewById(R.id.fragment_vehicle_et_search)).setText("不存在");
        main.findViewById(R.id.fragment_vehicle_ll_search_icon).performClick();
        settle();
        System.out.println("== search none ==\n" + rows(lv) + " empty shown " + main.findViewById(R.id.fragment_vehicle_tv_empty).isShown());
        ((EditText) main.findViewById(R.id.fragment_vehicle_et_search)).setText("");
        main.findViewById(R.id.fragment_vehicle_ll_search_icon).performClick();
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

    static android.view.View row(ListView lv, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            android.view.View v = lv.getAdapter().getView(i, null, lv);
            if (((TextView) v.findViewById(R.id.activity_main_lv_tv)).getText().toString().equals(name)) {
                v.setTag(R.id.activity_main_lv_tv, i);
                return v;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void explore2() {
        Activity main = signIn();
        AppRun.idleUntil(() -> true);
        main.findViewById(R.id.activity_main_iv_vehicle).performClick();
        AppRun.idleUntil(() -> main.findViewById(R.id.fragment_vehicle_listview) != null);
        ListView lv = main.findViewById(R.id.fragment_vehicle_listview);
        AppRun.idleUntil(() -> lv.getAdapter().getCount() > 0);
        AppRun.tap(main, "全部");
        settle();
        row(lv, "京A12345有线").findViewById(R.id.activity_main_lv_tv_is_attention).performClick();
        settle();
        System.out.println("== after follow ==\n" + rows(lv));
        AppRun.tap(main, "关注");
        settle();
        System.out.println("== 关注 ==\n" + rows(lv));
        row(lv, "京A12345有线").findViewById(R.id.activity_main_lv_tv_is_attention).performClick();
        settle();
        System.out.println("== 关注 after unfollow ==\n" + rows(lv));
        AppRun.tap(main, "全部");
        settle();
        System.out.println("== 全部 ==\n" + rows(lv));
        int pos = (Integer) row(lv, "ZY10000006").getTag(R.id.activity_main_lv_tv);
        lv.performItemClick(null, pos, 0);
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_vehiclefragment_layout_btn_ziliao).performClick();
        Activity sn = AppRun.next(main);
        System.out.println("== SN ==\n" + AppRun.screen(sn) + " dialog " + d.isShowing());
        ((EditText) sn.findViewById(R.id.activity_sn_data_et_device_name)).setText("新名字");
        AppRun.tap(sn, "保存");
        settle();
        System.out.println("== saved == finishing " + sn.isFinishing());
        org.robolectric.Robolectric.buildActivity(main.getClass()); 
        main.findViewById(R.id.activity_main_iv_vehicle).performClick();
        settle();
        ListView lv2 = main.findViewById(R.id.fragment_vehicle_listview);
        AppRun.idleUntil(() -> lv2.getAdapter().getCount() > 0);
        AppRun.tap(main, "全部");
        settle();
        System.out.println("== 全部 after save ==\n" + rows(lv2));
        // partner change on another device
        pos = (Integer) row(lv2, "新名字").getTag(R.id.activity_main_lv_tv);
        lv2.performItemClick(null, pos, 0);
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vehiclefragment_layout_btn_ziliao).performClick();
        Activity sn2 = AppRun.next(main);
        sn2.findViewById(R.id.activity_sn_data_et_partner_name).performClick();
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(sn2).getNextStartedActivity();
        Activity picker = AppRun.open(pick);
        ListView plv = picker.findViewById(R.id.activity_vehicle_bind_list_listview);
        AppRun.idleUntil(() -> plv.getAdapter() != null && plv.getAdapter().getCount() > 0);
        settle();
        System.out.println("== PICKER ==\n" + AppRun.screen(picker));
        plv.performItemClick(null, 1, 0);
        settle();
        org.robolectric.Shadows.shadowOf(sn2).receiveResult(pick, org.robolectric.Shadows.shadowOf(picker).getResultCode(), org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        System.out.println("== SN2 ==\n" + AppRun.screen(sn2));
        AppRun.tap(sn2, "保存");
        Activity change = AppRun.next(sn2);
        settle();
        System.out.println("== CHANGE ==\n" + AppRun.screen(change));
        AppRun.tap(change, "修改");
        Activity pos2 = AppRun.next(change);
        settle();
        System.out.println("== LANDED " + pos2.getClass().getSimpleName() + "\n" + AppRun.screen(pos2));
    }
}
