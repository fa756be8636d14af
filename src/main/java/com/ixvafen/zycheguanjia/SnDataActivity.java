/*
 * Shows a device passed in as a GetDeviceById.DataBean and saves edits to it. Tapping the partner
 * field opens VehicleBindListActivity, and a result with code 2 stores the chosen vehicle. On
 * commit with no vehicle chosen, the device fields are posted to SAVE_OR_UPDATE_DEVICE; the reply
 * sets refresh flags and closes the screen. With a vehicle chosen, the device list of the current
 * vehicle is fetched first, and that reply opens ChangeUserNameFromSnDataActivity carrying the new
 * vehicle and device fields. Server replies come back through mHandler, keyed by HandlerConstant
 * codes.
 */
package com.ixvafen.zycheguanjia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDeviceById;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVehicleDevice;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVehicls;
import com.ixvafen.zycheguanjia.utils.HandlerConstant;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 设备资料界面：显示并保存设备信息，账号改变时到ChangeUserNameFromSnDataActivity确认
 */
public class SnDataActivity extends TopBaseBarActivity {

    @BindView(R.id.activity_sn_data_et_device_name)
    EditText et_device_name;
    @BindView(R.id.activity_sn_data_et_partner_name)
    EditText et_partner_name;
    @BindView(R.id.activity_sn_data_et_simphone)
    EditText et_simphone;
    @BindView(R.id.activity_sn_data_et_typename)
    EditText et_typename;
    @BindView(R.id.activity_sn_data_et_imei)
    EditText et_imei;
    @BindView(R.id.activity_sn_data_et_sn)
    EditText et_sn;
    @BindView(R.id.activity_sn_data_et_iccid)
    EditText et_iccid;
    @BindView(R.id.activity_sn_data_et_activetime)
    EditText et_activetime;
    @BindView(R.id.activity_sn_data)
    ScrollView activitySnData;
    @BindView(R.id.activity_sn_data_btn_commit)
    Button btn_commit;

    /**
     * Request code for the vehicle picker; onActivityResult accepts a pick only for this code
     * together with result code 2.
     */
    private static final int REQUEST_VEHICLE = 1;

    /**
     * Required extra "GetDeviceByIdGetData"; init dereferences it right away, and the commit paths
     * reuse its typeid, sn, partnerid and vehicleid.
     */
    private GetDeviceById.DataBean data;
    /**
     * Comes from extra "id_from_SnDataActivity" when present, otherwise from data's id as a
     * string.
     */
    private String id;
    private GetVehicls.DataBean vehicle;//选中的车辆，为空表示账号未改

    /**
     * Handler(Callback) binds to the looper of the thread that builds the activity, so the reply
     * cases below run there and can update views.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HandlerConstant.SAVE_OR_UPDATE_DEVICE:
                    ToastUtils.showToast(SnDataActivity.this, "修改成功");
                    // Both flags go into shared preferences and tell other screens to reload; the
                    // key spellings have to match where they are read, including
                    // "VehicleFragmentNeedRefresht".
                    ShareParamUtils.putStringParam(SnDataActivity.this, "PositionQueryFragmentNeedRefresh", "true");
                    ShareParamUtils.putStringParam(SnDataActivity.this, "VehicleFragmentNeedRefresht", "true");
                    finish();
                    break;
                case HandlerConstant.GET_VEHICLE_DEVICE:
                    // Only reached when commit saw a non-null vehicle. The new partner's name is
                    // passed as the new account name, together with the current vehicle's devices
                    // from msg.obj.
                    Intent intent = getChangeUserNameIntent(SnDataActivity.this, "SnDataActivity", (GetVehicleDevice) msg.obj, vehicle.getPartnerName());
                    intent.putExtra("getVehiclsData", vehicle);
                    intent.putExtra("devicename", et_device_name.getText().toString());
                    // Numeric ids are turned into strings by concatenating with "", matching how
                    // the save request sends them.
                    intent.putExtra("typeid", "" + data.getTypeid());
                    intent.putExtra("id", id);
                    intent.putExtra("partnerid", "" + vehicle.getPartnerId());
                    intent.putExtra("vehicleid", "" + vehicle.getId());
                    intent.putExtra("sn", data.getSn());
                    startActivity(intent);
                    break;
            }
            // Returning false lets Handler.handleMessage run as well; a plain Handler does nothing
            // there.
            return false;
        }
    });

    @Override
    protected int getContentView() {
        return R.layout.activity_sn_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("设备资料");
        setBackBtnIsVisible(true);
        data = getIntent().getParcelableExtra("GetDeviceByIdGetData");
        id = getIntent().getStringExtra("id_from_SnDataActivity");
        // With no id extra, data's id is used, so a data id of 42 becomes "42".
        if (id == null) {
            id = "" + data.getId();
        }
        et_device_name.setText(data.getDevicename());
        et_partner_name.setText(data.getPartnername());
        et_simphone.setText(data.getSimphone());
        et_typename.setText(data.getTypename());
        et_imei.setText(data.getImei());
        et_sn.setText(data.getSn());
        et_iccid.setText(data.getIccid());
        et_activetime.setText(data.getActivetime());
    }

    /**
     * 账号改变的确认页（ChangeUserNameFromSnDataActivity）：带上车辆当前的设备和新账号名
     */
    static Intent getChangeUserNameIntent(Context context, String type_from, GetVehicleDevice getVehicleDevice, String partnername) {
        // A reply whose list is flagged null still produces an empty list, so the confirm page
        // always receives a "getVehicleDeviceData" extra.
        ArrayList<GetVehicleDevice.DataBean> devices = new ArrayList<>();
        if (!getVehicleDevice.isListIsNull()) {
            devices.addAll(getVehicleDevice.getData());
        }
        // type_from tells the confirm page which screen opened it; this class passes
        // "SnDataActivity".
        Intent intent = new Intent(context, ChangeUserNameFromSnDataActivity.class);
        intent.putExtra("type_from", type_from);
        intent.putParcelableArrayListExtra("getVehicleDeviceData", devices);
        intent.putExtra("partnername", partnername);
        return intent;
    }

    @OnClick({R.id.activity_sn_data_et_partner_name, R.id.activity_sn_data_btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_sn_data_et_partner_name:
                //选择车辆（VehicleBindListActivity的选择模式）
                Intent intent = new Intent(this, VehicleBindListActivity.class);
                // The current partner text and the whole device bean are passed on, so the picker
                // opens against this device's data.
                intent.putExtra("partner_name", et_partner_name.getText().toString());
                intent.putExtra("GetDeviceByIdGetData", data);
                startActivityForResult(intent, REQUEST_VEHICLE);
                break;
            case R.id.activity_sn_data_btn_commit:
                // Starts from MapUtils' base parameters, then adds the saved tokenId, or an empty
                // string if none is stored.
                Map<String, String> map = MapUtils.getmap();
                map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
                // A non-null vehicle means the account was changed through the picker, so nothing
                // is saved yet; the confirm page takes over.
                if (vehicle != null) {
                    //账号改变：先取设备当前车辆的设备，再去确认页
                    map.put("vehicleid", "" + data.getVehicleid());
                    // Looks up devices on the vehicle the device is on now (data's vehicleid), not
                    // on the newly chosen one.
                    OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_VEHICLE_DEVICE, map, mHandler, HandlerConstant.GET_VEHICLE_DEVICE, true);
                } else {
                    // No account change: only the device name comes from the form, and every id is
                    // sent back as it was loaded.
                    map.put("devicename", et_device_name.getText().toString());
                    map.put("typeid", "" + data.getTypeid());
                    map.put("id", id);
                    map.put("partnerid", "" + data.getPartnerid());
                    map.put("vehicleid", "" + data.getVehicleid());
                    map.put("sn", data.getSn());
                    // bindtype is always "0" on this save path.
                    map.put("bindtype", "0");
                    OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.SAVE_OR_UPDATE_DEVICE, map, mHandler, HandlerConstant.SAVE_OR_UPDATE_DEVICE, true);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A pick counts only for REQUEST_VEHICLE with result code 2; any other result leaves
        // vehicle as it was, so commit still takes the plain save path.
        if (requestCode == REQUEST_VEHICLE && resultCode == 2) {
            vehicle = intent.getParcelableExtra("vehicle_data");
            // Shows the chosen vehicle's partner name in place of the old one; nothing is sent
            // until commit.
            et_partner_name.setText(vehicle.getPartnerName());
        }
    }
}
