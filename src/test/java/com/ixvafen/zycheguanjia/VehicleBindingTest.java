/*
 * Walks the vehicle and device binding screens under Robolectric as the demo user. signIn grants
 * location permission, logs in and opens the 设备 tab, and bindList goes on to the binding list with
 * its 已绑定 and 未绑定 tabs. Rows are found by the car number shown in each list child, so only
 * laid-out rows are searched; the tall w400dp-h2400dp configuration gives the list room for more
 * of them. Screens are followed through the intents each one starts, results are handed back by
 * deliver, and dialogs and toasts are read from Robolectric's shadows. Later steps in a test
 * depend on earlier ones, e.g. unbinding every device of a car moves it from 已绑定 to 未绑定.
 */
package com.ixvafen.zycheguanjia;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.maps.model.LatLng;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvafen.zycheguanjia.QrcodePackage.CaptureActivity;
import com.ixvafen.zycheguanjia.bean.DeviceBean.QryDeviceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vehicles and bindings, adding and editing a vehicle, binding devices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class VehicleBindingTest {

    private static Activity signIn() {
        AppRun.server();
        // Location permissions are granted before any screen starts, so they are already held when
        // the app checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_et_userName)).setText("demo");
        ((EditText) login.findViewById(R.id.activity_login_et_passWord)).setText("123456");
        AppRun.tap(login, "登录");
        Activity main = next(login);
        AppRun.idleUntil(() -> true);
        main.findViewById(R.id.activity_main_iv_vehicle).performClick();
        // The vehicle list view appears only once the tab switch has been processed. AppRun.settle
        // is then run before callers tap on.
        AppRun.idleUntil(() -> main.findViewById(R.id.fragment_vehicle_listview) != null);
        AppRun.settle();
        return main;
    }

    /** 设备 tab, then the top bar's 服务绑定. */
    private static Activity bindList() {
        Activity main = signIn();
        AppRun.tap(main, "服务绑定");
        Activity list = next(main);
        // Returns once some row of the opening tab shows the 解绑 action text.
        AppRun.idleUntil(() -> AppRun.screen(list).contains("解绑"));
        return list;
    }

    /** Once the screen's own load is in, taps the tab and waits for the row of that car number to show the tab's action. */
    private static void showTab(Activity list, String tab, String carNumber) {
        AppRun.settle();
        AppRun.tap(list, tab);
        // A tab is recognised by its row action: 已绑定 rows show 解绑, and any other tab name is taken
        // to show 去绑定. The wait needs the given car's row to show that text, which proves the list
        // has switched.
        String action = tab.equals("已绑定") ? "解绑" : "去绑定";
        AppRun.idleUntil(() -> action.equals(rowAction(list, carNumber)));
        AppRun.settle(); // the tab's own reply, when the rows were already shown
    }

    private static String rowAction(Activity list, String carNumber) {
        ListView lv = list.findViewById(R.id.activity_vehicle_bind_list_listview);
        for (int k = 0; k < lv.getChildCount(); k++) {
            if (viewShows(lv.getChildAt(k), carNumber)) {
                // An empty string means no laid-out row shows the car number, which keeps the wait
                // in showTab going.
                return ((android.widget.TextView) lv.getChildAt(k).findViewById(R.id.activity_main_lv_tv_is_attention)).getText().toString();
            }
        }
        return "";
    }

    /** Taps the list row that shows the car number. */
    private static Activity openRow(Activity list, String carNumber) {
        ListView lv = list.findViewById(R.id.activity_vehicle_bind_list_listview);
        for (int k = 0; k < lv.getChildCount(); k++) {
            if (viewShows(lv.getChildAt(k), carNumber)) {
                // The child index k is passed as the position, so k equals the adapter position
                // only while the list is at its top.
                lv.performItemClick(lv.getChildAt(k), k, 0);
                return next(list);
            }
        }
        throw new AssertionError("no row " + carNumber);
    }

    private static boolean viewShows(View row, String text) {
        // Compares the whole text of activity_main_lv_tv_mileage, so 京A12345 does not match a row
        // reading 京A12345无线.
        return ((android.widget.TextView) row.findViewById(R.id.activity_main_lv_tv_mileage)).getText().toString().equals(text);
    }

    private static void pick(String item) {
        AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The item must equal one of the dialog's items exactly. Otherwise indexOf gives -1, and
        // that is what clickOnItem receives.
        shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf(item));
    }

    private static void confirm() {
        // Waits until the positive button is visible, so a dialog still without that button is
        // never clicked.
        AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    private static void deliver(Activity caller, Activity child) {
        // The child must call finish first. The Intent built here only names the child's class,
        // while the result code and data are the ones the child set.
        AppRun.idleUntil(child::isFinishing);
        shadowOf(caller).receiveResult(new Intent(caller, child.getClass()), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void toast(String text) {
        try {
            // idleUntil signals a timeout with AssertionError. It is rethrown carrying the latest
            // toast text, so a failure shows what appeared instead.
            AppRun.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast() + " instead of " + text);
        }
    }

    /** Opens the position screen the app started; the caller leaves it with pause().stop().destroy(). */
    private static ActivityController<RealTimeTrajectoryActivity> position(Activity from) {
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes each intent it returns, and the first one found is used
        // to build the position screen. The returned controller stays alive until the caller
        // destroys it.
        AppRun.idleUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(RealTimeTrajectoryActivity.class, intent[0]).setup();
    }

    /** The app screen started last; system screens (camera, settings) asked for on the way are passed over. */
    private static Activity next(Activity from) {
        Intent[] sent = new Intent[1];
        // Each poll removes one started intent. Those without a component, such as the camera
        // capture action, are dropped, and the first explicit intent still queued is opened.
        AppRun.idleUntil(() -> (sent[0] = shadowOf(from).getNextStartedActivity()) != null && sent[0].getComponent() != null);
        return AppRun.open(sent[0]);
    }

    /** Lets the screen's own requests finish before the user taps on. */
    private static void settle() {
        // Waits on the wall clock for 800 ms rather than on a condition.
        long end = System.currentTimeMillis() + 800;
        AppRun.idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void listsDetailAndUnbind() {
        Activity list = bindList();
        // The no-bind tab view must carry a background drawable as soon as the list opens.
        assertTrue(list.findViewById(R.id.activity_vehicle_bind_list_tv_no_bind).getBackground() != null);
        showTab(list, "已绑定", "京A12345");
        String bound = AppRun.screen(list);
        assertTrue(bound, bound.contains("已绑列表") && bound.contains("京A12345") && !bound.contains("京E56789")
                && bound.contains("行驶"));
        // scrolled to the end: the empty next page keeps the rows shown
        ListView rows = list.findViewById(R.id.activity_vehicle_bind_list_listview);
        // Drives the list's own scroll listener: a touch scroll state, then onScroll with all
        // children visible out of getCount rows, which is the end of the list when every row is
        // laid out.
        AbsListView.OnScrollListener scroll = shadowOf(rows).getOnScrollListener();
        scroll.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        scroll.onScroll(rows, 0, rows.getChildCount(), rows.getCount());
        AppRun.settle();
        // The screen text must equal the earlier snapshot exactly.
        assertEquals(bound, AppRun.screen(list));
        showTab(list, "未绑定", "京E56789");
        String unbound = AppRun.screen(list);
        assertTrue(unbound, unbound.contains("未绑列表") && unbound.contains("京E56789") && !unbound.contains("京A12345"));

        showTab(list, "已绑定", "京A12345");
        Activity detail = openRow(list, "京A12345");
        ListView devices = detail.findViewById(R.id.activity_bind_vehicle_detail_listview);
        AppRun.idleUntil(() -> devices.getChildCount() == 2);
        String shown = AppRun.screen(detail);
        assertTrue(shown, shown.contains("大众-帕萨特") && shown.contains("演示合作商 默认分组") && shown.contains("ZY10000001"));
        // The car starts with two devices. Each pass unbinds the first remaining one and waits for
        // the adapter count to fall to after, first 1 and then 0, each followed by a 解绑成功 toast.
        for (int left = 1; left >= 0; left--) {
            final int after = left;
            devices.getChildAt(0).findViewById(R.id.activity_vehicle_bind_detail_lv_item_tv_unbundle).performClick();
            confirm();
            AppRun.idleUntil(() -> devices.getAdapter().getCount() == after);
            toast("解绑成功");
            if (after == 1) { // after an unbind the owner keeps the province and city
                AppRun.tap(detail, "绑定设备");
                assertTrue(AppRun.screen(next(detail)).contains("北京市"));
            }
        }
        detail.finish();
        // With both devices unbound, the car now shows 去绑定 under 未绑定.
        showTab(list, "未绑定", "京A12345");
    }

    @Test
    public void pickerReturnsVehicleAndBindsTheDevice() {
        Activity main = signIn();
        AppRun.tap(main, "全部");
        ListView lv = main.findViewById(R.id.fragment_vehicle_listview);
        AppRun.idleUntil(() -> lv.getAdapter().getCount() > 5);
        int at = 0;
        // Scans adapter items under 全部 for SN ZY10000005; if it is absent, the loop runs past the
        // adapter's end. performItemClick with a null view uses only the position.
        while (!((QryDeviceData.DataBean) lv.getAdapter().getItem(at)).getSn().equals("ZY10000005")) {
            at++;
        }
        lv.performItemClick(null, at, 0);
        ActivityController<RealTimeTrajectoryActivity> screen = position(main);
        Activity position = screen.get();
        AppRun.idleUntil(() -> AppRun.screen(position).contains("ZY10000005"));
        position.findViewById(R.id.activity_top_base_bar_tv_change_device).performClick();
        Activity data = next(position);
        // The position screen is torn down once it has started the data screen, whose partner
        // field opens the vehicle picker.
        screen.pause().stop().destroy();
        data.findViewById(R.id.activity_sn_data_et_partner_name).performClick();
        Activity picker = next(data);
        showTab(picker, "未绑定", "京E56789");
        // Tapping the row stays on the picker: it was started for a result, and deliver passes
        // that result to the data screen, which fills in the partner name.
        openRowForResult(picker, "京E56789");
        deliver(data, picker);
        assertEquals("演示合作商", ((EditText) data.findViewById(R.id.activity_sn_data_et_partner_name)).getText().toString());

        // the vehicle has no devices yet: the install position asked, then the device bound to it
        AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewById(R.id.dialog_edittext_layout_et) != null);
        // The install-position dialog is found through the edit text in its window's decor view.
        // Committing 座椅下 binds the device, after which the picker starts a position screen.
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.dialog_edittext_layout_et)).setText("座椅下");
        dialog.findViewById(R.id.dialog_edittext_layout_btn_commit).performClick();
        toast("绑定成功");
        ActivityController<RealTimeTrajectoryActivity> track = position(picker);
        AppRun.idleUntil(() -> AppRun.screen(track.get()).contains("ZY10000005"));
        track.pause().stop().destroy();

        // A fresh binding list opened from the main screen confirms the device and its install
        // position on the vehicle detail.
        Activity list = bindListFrom(main);
        Activity detail = openRow(list, "京E56789");
        AppRun.idleUntil(() -> AppRun.screen(detail).contains("ZY10000005"));
        assertTrue(AppRun.screen(detail).contains("位置：座椅下"));
    }

    private static void openRowForResult(Activity list, String carNumber) {
        ListView lv = list.findViewById(R.id.activity_vehicle_bind_list_listview);
        for (int k = 0; k < lv.getChildCount(); k++) {
            if (viewShows(lv.getChildAt(k), carNumber)) {
                lv.performItemClick(lv.getChildAt(k), k, 0);
                return;
            }
        }
        throw new AssertionError("no row " + carNumber);
    }

    private static Activity bindListFrom(Activity main) {
        AppRun.tap(main, "服务绑定");
        Activity list = next(main);
        AppRun.idleUntil(() -> AppRun.screen(list).contains("解绑"));
        return list;
    }

    @Test
    public void addsAndEditsVehicle() {
        Activity list = bindList();
        AppRun.tap(list, "添加车辆");
        Activity add = next(list);
        add.findViewById(R.id.activity_add_vehicle_tv_vehicle_frist_name).performClick();
        KeyboardView keyboard = add.findViewById(R.id.keyboard_view);
        // The plate prefix opens a custom KeyboardView, and keys can only be hit once it has been
        // laid out with a width.
        AppRun.idleUntil(() -> keyboard.getWidth() > 0);
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            if ("粤".contentEquals(key.label)) {
                // The touch point is the key's centre plus the view padding, e.g. key x 10, width
                // 60 and left padding 4 give x 44. A DOWN followed by an UP 50 ms later counts as
                // one press.
                float x = keyboard.getPaddingLeft() + key.x + key.width / 2f;
                float y = keyboard.getPaddingTop() + key.y + key.height / 2f;
                long now = android.os.SystemClock.uptimeMillis();
                keyboard.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                keyboard.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        assertEquals("粤", ((android.widget.TextView) add.findViewById(R.id.activity_add_vehicle_tv_vehicle_frist_name)).getText().toString());
        type(add, R.id.activity_add_vehicle_et_carnumber, "C88888");
        type(add, R.id.activity_add_vehicle_et_vinnumber, "LGXCE4CB8N0012345");
        type(add, R.id.activity_add_vehicle_et_brand, "比亚迪");
        type(add, R.id.activity_add_vehicle_et_carType, "汉");
        add.findViewById(R.id.activity_add_vehicle_et_partner).performClick();
        pick("北城分部");
        add.findViewById(R.id.activity_add_vehicle_et_groupName).performClick();
        pick("北城车队");
        type(add, R.id.activity_add_vehicle_et_user_phone, "13800000002");
        AppRun.tap(add, "验证");
        // Verifying a registered phone fills in the owner name 李娜.
        AppRun.idleUntil(() -> AppRun.screen(add).contains("李娜"));
        add.findViewById(R.id.aactivity_add_vehicle_iv_takephoto_devACarImage).performClick();
        // The photo button starts IMAGE_CAPTURE for a result. A 40 by 30 bitmap is returned in the
        // data extra, and the 上传成功 toast must follow.
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        toast("上传成功");
        add.findViewById(R.id.activity_add_vehicle_btn_commit).performClick();
        toast("添加成功");
        assertTrue(AppRun.screen(add).contains("继续添加车辆"));
        add.finish();
        // The new vehicle appears unbound under its full plate 粤C88888, with the partner chosen
        // above.
        showTab(list, "未绑定", "粤C88888");
        assertTrue(AppRun.screen(list).contains("账号名称：北城分部"));

        // 修改车辆: a new partner goes through ChangeUserNameFromSnDataActivity, the brand kept
        showTab(list, "已绑定", "京A12345");
        Activity detail = openRow(list, "京A12345");
        AppRun.tap(detail, "修改");
        Activity edit = next(detail);
        assertTrue(AppRun.screen(edit).contains("修改车辆"));
        edit.findViewById(R.id.activity_add_vehicle_et_partner).performClick();
        pick("北城分部");
        // Committing with a changed partner opens the change screen. It lists the device and
        // vehicle and asks for confirmation before 修改成功.
        edit.findViewById(R.id.activity_add_vehicle_btn_commit).performClick();
        Activity change = next(edit);
        assertTrue(AppRun.screen(change).contains("ZY-T") && AppRun.screen(change).contains("京A12345无线")
                && AppRun.screen(change).contains("更换为北城分部?"));
        change.findViewById(R.id.activity_change_user_name_from_sn_data_btn_modify).performClick();
        toast("修改成功");
        ActivityController<RealTimeTrajectoryActivity> track = position(change);
        assertTrue(AppRun.screen(track.get()).contains("位置服务"));
        track.pause().stop().destroy();
        showTab(list, "未绑定", "京E56789");
        showTab(list, "已绑定", "京A12345");
        // The detail reopened after both tab switches must show the new partner and the unchanged
        // brand.
        Activity again = openRow(list, "京A12345");
        String shown = AppRun.screen(again);
        assertTrue(shown, shown.contains("大众-帕萨特") && shown.contains("北城分部"));
    }

    @Test
    public void emptyPlateAndUnknownPhoneRefused() {
        Activity list = bindList();
        AppRun.tap(list, "添加车辆");
        Activity add = next(list);
        add.findViewById(R.id.activity_add_vehicle_btn_commit).performClick();
        // Submitting an empty form sets an error on the plate field instead of showing a toast.
        assertEquals("车牌号不能为空", ((EditText) add.findViewById(R.id.activity_add_vehicle_et_carnumber)).getError().toString());
        AppRun.idleUntil(() -> true);
        type(add, R.id.activity_add_vehicle_et_user_phone, "13911112222");
        // An unregistered phone is refused at 验证 with a toast.
        AppRun.tap(add, "验证");
        toast("该手机号未注册");
    }

    @Test
    public void bindsDeviceWithNewOwner() throws Exception {
        Activity list = bindList();
        showTab(list, "未绑定", "京E56789");
        Activity detail = openRow(list, "京E56789");
        settle();
        AppRun.tap(detail, "绑定设备");
        Activity bind = next(detail);
        assertTrue(AppRun.screen(bind).contains("日产-轩逸"));

        bind.findViewById(R.id.activity_vehicle_bind_sn_et_sn).performClick();
        Activity inport = next(bind);
        type(inport, R.id.activity_inport_sn_et_install_position, "座椅下");
        type(inport, R.id.activity_inport_sn_et_sn, "ZY99999999");
        // An unknown SN and one that is already bound each produce their own toast.
        AppRun.tap(inport, "确定");
        toast("没有该设备！");
        type(inport, R.id.activity_inport_sn_et_sn, "ZY10000001");
        AppRun.tap(inport, "确定");
        toast("该设备已被绑定");

        // the scan: the camera's preview frame shows the device's QR code
        type(inport, R.id.activity_inport_sn_et_sn, "");
        // Camera, storage and audio permissions are granted just before the scan screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        AppRun.tap(inport, "扫一扫");
        Activity capture = next(inport);
        // Robolectric's Camera supplies the preview size. The frame built to that size goes
        // straight to CaptureActivity.onPreviewFrame, whose result then fills the SN field.
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        ((CaptureActivity) capture).onPreviewFrame(qrFrame("ZY10000005", size.width, size.height), camera);
        camera.release();
        deliver(inport, capture);
        assertEquals("ZY10000005", ((EditText) inport.findViewById(R.id.activity_inport_sn_et_sn)).getText().toString());
        AppRun.tap(inport, "确定");
        // Confirming returns the SN to the bind screen, which must then list it.
        deliver(bind, inport);
        assertTrue(AppRun.screen(bind).contains("ZY10000005"));

        type(bind, R.id.activity_vehicle_bind_sn_et_user_phone, "13900000009");
        AppRun.tap(bind, "验证");
        // An unregistered owner phone is let through with a prompt, and 绑定 then opens the owner
        // screen carrying that number.
        toast("该手机号未注册，提交时请填写车主信息");
        AppRun.tap(bind, "绑定");
        Activity owner = next(bind);
        assertTrue(AppRun.screen(owner).contains("13900000009"));
        type(owner, R.id.activity_vehicle_bind_sn_person_info_et_user_phone, "13800000002");
        AppRun.tap(owner, "验证");
        AppRun.idleUntil(() -> AppRun.screen(owner).contains("李娜"));
        // After checking that a registered number fills 李娜, the field is set back to the new
        // number and a name is typed.
        type(owner, R.id.activity_vehicle_bind_sn_person_info_et_user_phone, "13900000009");
        type(owner, R.id.activity_vehicle_bind_sn_person_info_et_user_name, "赵六");
        owner.findViewById(R.id.activity_vehicle_bind_sn_person_info_et_company_address).performClick();
        Activity map = next(owner);
        ((GetAddressMapActivity) map).onMapClick(new LatLng(39.95, 116.35));
        AppRun.idleUntil(() -> AppRun.screen(map).contains("纬度39.950000，经度116.350000附近"));
        assertTrue(AppRun.screen(map).contains("\n经度：116.35\n纬度：39.95\n"));
        AppRun.tap(map, "确定");
        deliver(owner, map);
        assertTrue(AppRun.screen(owner).contains("纬度39.950000，经度116.350000附近"));
        AppRun.tap(owner, "提交");
        toast("绑定成功");
        deliver(bind, owner);
        // Submitting finishes the owner screen, and once its result is delivered, the bind screen
        // finishes too.
        assertTrue(bind.isFinishing());

        detail.finish();
        showTab(list, "已绑定", "京E56789");
        // The list row shows both 赵六 and 李娜, and the detail holds only the new device.
        assertTrue(AppRun.screen(list).contains("赵六") && AppRun.screen(list).contains("李娜"));
        Activity after = openRow(list, "京E56789");
        AppRun.idleUntil(() -> AppRun.screen(after).contains("ZY10000005"));
        assertTrue(AppRun.screen(after).contains("位置：座椅下"));
        assertFalse(AppRun.screen(after).contains("ZY10000001"));
    }

    /** An NV21 preview frame showing the text as a QR code. */
    private static byte[] qrFrame(String text, int width, int height) throws Exception {
        // The QR code fills a square of the shorter side in the top-left corner, e.g. a 640 by 480
        // preview gives side 480 and a frame of 460800 bytes.
        int side = Math.min(width, height);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds a luma plane of width*height bytes, followed by chroma at half that size.
        // Filling with 128 makes the chroma neutral, so the image is grey-scale.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Luma is 0 on a dark module and 255 everywhere else, including the strip to the
                // right of the square.
                frame[y * width + x] = (byte) (x < side && y < side && matrix.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }
}
