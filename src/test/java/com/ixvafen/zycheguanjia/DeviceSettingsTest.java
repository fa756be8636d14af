package com.ixvafen.zycheguanjia;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.utils.ShareParamUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    private static Activity signIn(String user) {
        AppRun.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.activity_login_et_passWord)).setText("123456");
        AppRun.tap(login, "登录");
        return AppRun.next(login);
    }

    private static Activity settingsTab() {
        Activity track = signIn("ZY10000001");
        AppRun.idleUntil(() -> !ShareParamUtils.getStringParam(track, "typeid", "").equals(""));
        track.findViewById(R.id.activity_track_tv_setting).performClick();
        AppRun.idleUntil(() -> track.findViewById(R.id.fragment_vehicle_setting_ll_rouse_dormant) != null);
        return track;
    }

    private static Activity open(Activity host, int row) {
        host.findViewById(row).performClick();
        return AppRun.next(host);
    }

    private static void send(Activity pass) {
        pass.findViewById(R.id.activity_pass_back_interval_bt_commit).performClick();
        AppRun.idleUntil(() -> pass.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast() + " finishing " + pass.isFinishing());
        ShadowToast.reset();
    }

    private static boolean checked(Activity a, int id) {
        return ((android.widget.CompoundButton) a.findViewById(id)).isChecked();
    }

    @Test
    public void explorePassive() {
        Activity track = settingsTab();
        Activity p = open(track, R.id.fragment_vehicle_setting_ll_rouse_dormant);
        System.out.println("== rouse\n" + AppRun.screen(p) + "rouse " + checked(p, R.id.activity_pass_back_interval_rb_rouse));
        ((RadioButton) p.findViewById(R.id.activity_pass_back_interval_rb_dormant)).setChecked(true);
        send(p);
        p = open(track, R.id.fragment_vehicle_setting_ll_rouse_dormant);
        System.out.println("== rouse again\n" + AppRun.screen(p) + "rouse " + checked(p, R.id.activity_pass_back_interval_rb_rouse) + " dormant " + checked(p, R.id.activity_pass_back_interval_rb_dormant));

        p = open(track, R.id.fragment_vehicle_setting_ll_trace_pattern);
        System.out.println("== trace\n" + AppRun.screen(p));
        ((Spinner) p.findViewById(R.id.activity_pass_back_interval_sp_trace_pattern_trace_time)).setSelection(3);
        AppRun.idleUntil(() -> true);
        send(p);
        p = open(track, R.id.fragment_vehicle_setting_ll_trace_pattern);
        System.out.println("== trace again\n" + AppRun.screen(p));

        p = open(track, R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting);
        System.out.println("== multi\n" + AppRun.screen(p));
        ((EditText) p.findViewById(R.id.activity_pass_back_interval_et_multipoint_param_setting)).setText("08301200");
        send(p);
        p = open(track, R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting);
        System.out.println("== multi again\n" + AppRun.screen(p));

        p = open(track, R.id.fragment_vehicle_setting_ll_weekend_mode);
        System.out.println("== weekend\n" + AppRun.screen(p) + " cb6 " + checked(p, R.id.activity_pass_back_interval_ll_weekend_mode_cb6));
        ((CheckBox) p.findViewById(R.id.activity_pass_back_interval_ll_weekend_mode_cb1)).setChecked(true);
        ((EditText) p.findViewById(R.id.activity_pass_back_interval_ll_weekend_mode_et_time)).setText("0900");
        send(p);
        p = open(track, R.id.fragment_vehicle_setting_ll_weekend_mode);
        System.out.println("== weekend again\n" + AppRun.screen(p) + " cb1 " + checked(p, R.id.activity_pass_back_interval_ll_weekend_mode_cb1));

        for (int row : new int[]{R.id.fragment_vehicle_setting_ll_gps_lacation_switch, R.id.fragment_vehicle_setting_ll_wifi_lacation_switch, R.id.fragment_vehicle_setting_ll_anti_dismantle_mode_setting}) {
            p = open(track, row);
            System.out.println("== switch\n" + AppRun.screen(p) + " open " + checked(p, R.id.activity_pass_back_interval_rb_currency_open));
            ((RadioButton) p.findViewById(R.id.activity_pass_back_interval_rb_currency_open)).setChecked(true);
            send(p);
            p = open(track, row);
            System.out.println("== switch again open " + checked(p, R.id.activity_pass_back_interval_rb_currency_open));
        }
        p = open(track, R.id.fragment_vehicle_setting_ll_work_pattern_search);
        System.out.println("== work\n" + AppRun.screen(p));
    }

    @Test
    public void exploreDialog() {
        Activity main = signIn("demo");
        AppRun.idleUntil(() -> true);
        main.findViewById(R.id.activity_main_iv_vehicle).performClick();
        AppRun.idleUntil(() -> main.findViewById(R.id.fragment_vehicle_listview) != null);
        ListView lv = main.findViewById(R.id.fragment_vehicle_listview);
        AppRun.idleUntil(() -> lv.getAdapter().getCount() > 0);
        AppRun.tap(main, "全部");
        AppRun.idleUntil(() -> lv.getAdapter().getCount() > 5);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            android.view.View v = lv.getAdapter().getView(i, null, lv);
            System.out.println(i + " " + ((TextView) v.findViewById(R.id.activity_main_lv_tv)).getText() + " " + ((TextView) v.findViewById(R.id.activity_main_lv_tv_state)).getText());
        }
    }
}
