/*
 * Exercises the 设备 tab of MainActivity and the device screens it opens, signing in as demo against
 * the local server in each test. Taps and screen reads go through AppRun. Rows are read by
 * inflating each adapter position directly, so rows off screen count too. The local settle waits
 * for network quiet rather than looper state, because one reply often starts further requests.
 * moreDevices enlarges the server data through the gpsserver.data property, and freshData undoes
 * that after each test, so follows, renames and partner changes do not carry over.
 */
package com.ixvafen.zycheguanjia;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device list, follow/unfollow and device data: signed in as the partner account, 设备 tab. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    @After
    public void freshData() {
        // Clearing the property before AppRun.server() resets the data from its default source
        // instead of a temporary copy left by moreDevices.
        System.clearProperty("gpsserver.data");
        AppRun.server();
    }

    /** Signs in as demo and opens the 设备 tab; returns MainActivity once the first list is shown. */
    private static Activity deviceTab() {
        AppRun.server();
        // Location permissions are granted before any activity starts, so the first screens find
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_userName)).setText("demo");
        ((EditText) login.findViewById(R.id.activity_login_et_passWord)).setText("123456");
        AppRun.tap(login, "登录");
        Activity main = AppRun.next(login);
        main.findViewById(R.id.activity_main_iv_vehicle).performClick();
        // The vehicle fragment is attached after the tab click, so the wait is first for its list
        // view to exist and then for the first page of rows.
        AppRun.idleUntil(() -> main.findViewById(R.id.fragment_vehicle_listview) != null);
        ListView lv = main.findViewById(R.id.fragment_vehicle_listview);
        AppRun.idleUntil(() -> lv.getAdapter().getCount() > 0);
        settle();
        return main;
    }

    /** Lets the replies of what was just tapped arrive (and the requests they start). */
    private static void settle() {
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // quiet[0] holds the time the dispatcher was first seen idle, or 0 while calls run; an
        // array lets the lambda change it.
        long[] quiet = {0};
        AppRun.idleUntil(() -> {
            if (calls.runningCallsCount() > 0) {
                quiet[0] = 0;
                return false;
            }
            if (quiet[0] == 0) {
                quiet[0] = System.currentTimeMillis();
            }
            // True only after 200 ms with no running call. If a reply starts another request 150
            // ms into the window, the window resets, so chained requests are waited out too.
            return System.currentTimeMillis() - quiet[0] > 200;
        });
    }

    /** Each row of the list as a user reads it: type letter, name, state, follow pill. */
    private static String rows(Activity main) {
        ListView lv = main.findViewById(R.id.fragment_vehicle_listview);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a fresh row for each position, covering
            // rows the ListView has not laid out. Each row becomes one line such as "T 京A12345无线
            // 行驶 已关注".
            View v = lv.getAdapter().getView(i, null, lv);
            out.append(text(v, R.id.activity_main_lv_tv_type)).append(' ').append(text(v, R.id.activity_main_lv_tv)).append(' ')
                    .append(text(v, R.id.activity_main_lv_tv_state)).append(' ').append(text(v, R.id.activity_main_lv_tv_is_attention)).append('\n');
        }
        return out.toString();
    }

    private static String banner(Activity main) {
        ViewGroup added = main.findViewById(R.id.fragment_vehicle_ll_add_view);
        // The result banner is the first view added to this container; an empty string means none
        // has been added.
        return added.getChildCount() == 0 ? "" : ((TextView) added.getChildAt(0)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The position of the first row of the list that shows this text. */
    private static int rowOf(ListView lv, String shown) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Matches against the full text of a freshly inflated row; the first match wins, so
            // the text must pick out the intended row.
            if (texts(lv.getAdapter().getView(i, null, lv)).contains(shown)) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + shown);
    }

    private static String texts(View v) {
        // A TextView contributes its text plus a newline. An empty one gives a bare newline, which
        // is why callers collapse doubled newlines.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Taps the follow pill of the row showing this name. */
    private static void tapPill(Activity main, String name) {
        ListView lv = main.findViewById(R.id.fragment_vehicle_listview);
        // The click goes to a freshly built row whose listener the adapter set in getView, not to
        // a view on screen.
        lv.getAdapter().getView(rowOf(lv, name), null, lv).findViewById(R.id.activity_main_lv_tv_is_attention).performClick();
        settle();
    }

    private static void tapRow(Activity main, String name) {
        ListView lv = main.findViewById(R.id.fragment_vehicle_listview);
        // A null view is passed, so the item is chosen by position alone.
        lv.performItemClick(null, rowOf(lv, name), 0);
        settle();
    }

    private static void search(Activity main, String name) {
        ((EditText) main.findViewById(R.id.fragment_vehicle_et_search)).setText(name);
        main.findViewById(R.id.fragment_vehicle_ll_search_icon).performClick();
        settle();
    }

    /** The stand-in's data with n more offline ZY-T devices of the demo partner, so the list has a second page. */
    private static void moreDevices(int n) throws IOException {
        JsonObject data;
        try (FileReader in = new FileReader("stubs/server/data.json")) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        JsonArray devices = data.getAsJsonArray("devices");
        // Devices entry 4 is the template; each copy gets its own id, sn and imei. For n = 5 this
        // adds ids 101 to 105 and sn ZY20000001 to ZY20000005.
        JsonObject model = devices.get(4).getAsJsonObject();
        for (int k = 1; k <= n; k++) {
            JsonObject d = model.deepCopy();
            d.addProperty("id", 100 + k);
            d.addProperty("sn", "ZY2000000" + k);
            d.addProperty("imei", "86000000000010" + k);
            devices.add(d);
        }
        // The enlarged data goes to a temporary file deleted on JVM exit, and its path is
        // published as a system property. The test calls this before deviceTab, which starts the
        // server.
        File file = File.createTempFile("gpsdata", ".json");
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            out.write(data.toString());
        }
        System.setProperty("gpsserver.data", file.getPath());
    }

    @Test
    public void deviceListTabsPagingSearchAndFilters() throws IOException {
        // The five added offline devices make 离线 find 8 and 全部 find 12, more than one page of ten.
        moreDevices(5);
        Activity main = deviceTab();
        // the tab opens on 在线
        assertEquals("T 京A12345无线 行驶 已关注\nV 京A12345有线 静止 关注\nM 京B23456 OBD 行驶 关注\nM 京D45678 OBD 静止 关注\n", rows(main));
        AppRun.tap(main, "离线");
        settle();
        assertEquals("已为您找到:8 个相关结果", banner(main));
        assertTrue(rows(main), rows(main).startsWith("V 京C34567有线 离线 关注\nT ZY10000005 离线 关注\nM ZY10000006 设备未激活 关注\n"));
        AppRun.tap(main, "告警");
        settle();
        assertEquals("已为您找到:4 个相关结果", banner(main));
        AppRun.tap(main, "关注");
        settle();
        assertEquals("T 京A12345无线 行驶 已关注\n", rows(main));

        // 全部: ten to a page, the end of the list loads the next, a pull starts again from the first
        AppRun.tap(main, "全部");
        settle();
        assertEquals("已为您找到:12 个相关结果", banner(main));
        ListView lv = main.findViewById(R.id.fragment_vehicle_listview);
        assertEquals(10, lv.getAdapter().getCount());
        // Selecting the last row of the first page reaches the list's end, which loads the second
        // page and brings the count from 10 to 12.
        lv.setSelection(9);
        settle();
        assertEquals(12, lv.getAdapter().getCount());
        assertTrue(rows(main), rows(main).endsWith("T ZY20000004 离线 关注\nT ZY20000005 离线 关注\n"));
        tapPill(main, "京A12345有线");
        assertTrue(rows(main), rows(main).startsWith("T 京A12345无线 行驶 已关注\nV 京A12345有线 静止 已关注\n"));
        // The second tap unfollows again, so later rows show 关注 for this device.
        tapPill(main, "京A12345有线");
        lv.setSelection(0);
        settle();
        ((XRefreshView) main.findViewById(R.id.fragment_vehicle_XRefreshView)).startRefresh();
        settle();
        assertEquals(10, lv.getAdapter().getCount());

        search(main, "京A");
        assertEquals("T 京A12345无线 行驶 已关注\nV 京A12345有线 静止 关注\n", rows(main));
        search(main, "沪Z");
        assertEquals("", rows(main));
        // With no match, the list is empty and the empty-state view is shown.
        assertTrue(main.findViewById(R.id.fragment_vehicle_tv_empty).isShown());
        // An empty search brings back the unfiltered list before the type filter is tried.
        search(main, "");

        main.findViewById(R.id.fragment_vehicle_tv_device_choice).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        types.findViewById(R.id.fragment_vehicle_device_choice_tv_M).performClick();
        settle();
        // Picking a type closes the dialog and leaves only M devices, including the one never
        // activated.
        assertFalse(types.isShowing());
        assertEquals("M 京B23456 OBD 行驶 关注\nM ZY10000006 设备未激活 关注\nM 京D45678 OBD 静止 关注\n", rows(main));
        main.findViewById(R.id.fragment_vehicle_tv_device_choice).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fragment_vehicle_device_choice_tv_all).performClick();
        settle();

        // 筛选: the partner tree with online/total of each subtree; a node narrows the list to it
        AppRun.tap(main, "筛选");
        settle();
        Dialog tree = ShadowDialog.getLatestDialog();
        ListView nodes = tree.findViewById(R.id.tree_lv_dialog_layout_lv);
        // Each tree row shows a name and the online/total counts of its subtree; doubled newlines
        // from empty text views are collapsed before comparing.
        assertEquals("演示合作商\n(4 /12 )\n", texts(nodes.getAdapter().getView(0, null, nodes)).replace("\n\n", "\n"));
        assertEquals("北城分部\n(1 /1 )\n", texts(nodes.getAdapter().getView(1, null, nodes)).replace("\n\n", "\n"));
        nodes.performItemClick(null, 1, 0);
        settle();
        assertFalse(tree.isShowing());
        // Choosing a node puts its name under the 设备 title and narrows the list to that branch.
        assertTrue(AppRun.screen(main).startsWith("设备\n北城分部\n"));
        assertEquals("M 京B23456 OBD 行驶 关注\n", rows(main));
    }

    @Test
    public void followAndUnfollowFromARow() {
        Activity main = deviceTab();
        tapPill(main, "京A12345有线");
        assertTrue(rows(main), rows(main).contains("V 京A12345有线 静止 已关注\n"));
        // On the 关注 tab, the newly followed device is listed beside the one already followed.
        AppRun.tap(main, "关注");
        settle();
        assertEquals("T 京A12345无线 行驶 已关注\nV 京A12345有线 静止 已关注\n", rows(main));
        tapPill(main, "京A12345有线");
        // Unfollowing from the 关注 tab removes the row at once.
        assertEquals("T 京A12345无线 行驶 已关注\n", rows(main));
        AppRun.tap(main, "在线");
        settle();
        assertTrue(rows(main), rows(main).contains("V 京A12345有线 静止 关注\n"));
    }

    @Test
    public void deviceDataFromThePositionScreenIsSaved() {
        Activity main = deviceTab();
        tapRow(main, "京A12345有线");
        Activity position = AppRun.next(main);
        settle();
        AppRun.tap(position, "资料");
        Activity data = AppRun.next(position);
        String shown = AppRun.screen(data);
        // AppRun.screen reads the data screen as label and value lines for name, account, sn and
        // IMEI.
        assertTrue(shown, shown.contains("设备资料\n设备名称\n京A12345有线\n账号名称\n演示合作商\n设备号\nZY10000002\nIMEI\n860000000000012\n"));
        ((EditText) data.findViewById(R.id.activity_sn_data_et_device_name)).setText("京A12345前挡");
        AppRun.tap(data, "保存");
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(data.isFinishing());
        // position is still open, so tapping 资料 again starts a new data screen that reads the
        // saved name back.
        AppRun.tap(position, "资料");
        assertTrue(AppRun.screen(AppRun.next(position)).contains("设备名称\n京A12345前挡\n"));
    }

    @Test
    public void aNewPartnerIsConfirmedAndLandsOnThePosition() {
        Activity main = deviceTab();
        AppRun.tap(main, "全部");
        settle();
        // a device never activated opens the row dialog
        tapRow(main, "ZY10000006");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_vehiclefragment_layout_btn_ziliao).performClick();
        Activity data = AppRun.next(main);
        assertFalse(dialog.isShowing());
        assertTrue(AppRun.screen(data).contains("账号名称\n演示合作商\n设备号\nZY10000006\n"));

        data.findViewById(R.id.activity_sn_data_et_partner_name).performClick();
        // The picker is built by hand from the intent data sent, and its result is handed to data
        // explicitly with receiveResult.
        Intent pick = shadowOf(data).getNextStartedActivity();
        Activity picker = AppRun.open(pick);
        ListView vehicles = picker.findViewById(R.id.activity_vehicle_bind_list_listview);
        AppRun.idleUntil(() -> vehicles.getAdapter().getCount() > 0);
        vehicles.performItemClick(null, rowOf(vehicles, "京B23456"), 0);
        shadowOf(data).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(AppRun.screen(data).contains("账号名称\n北城分部\n"));

        AppRun.tap(data, "保存");
        // Saving with a changed account opens a confirmation screen that lists the owner and plate
        // that would move too.
        Activity confirm = AppRun.next(data);
        assertTrue(AppRun.screen(confirm).contains("由于改变账号名称为北城分部,是否将以下设备或车辆更换为北城分部?\n车主：\n李娜\n车牌号：\n京B23456\n"));
        AppRun.tap(confirm, "修改");
        // Confirming lands on the real-time trajectory screen.
        assertEquals(RealTimeTrajectoryActivity.class, AppRun.next(confirm).getClass());
        // back on the list, the device is now the new partner's
        AppRun.tap(main, "筛选");
        settle();
        // Tree row 1 is 北城分部, as the other test asserts, and the moved device is now listed under
        // it.
        ShadowDialog.getLatestDialog().<ListView>findViewById(R.id.tree_lv_dialog_layout_lv).performItemClick(null, 1, 0);
        settle();
        assertEquals("M 京B23456 OBD 行驶 关注\nM ZY10000006 设备未激活 关注\n", rows(main));
    }
}
