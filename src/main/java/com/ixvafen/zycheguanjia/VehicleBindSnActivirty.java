/*
 * Binds one new device to a vehicle passed in as "vehicle_data", collecting request fields in
 * compileMap. init fills the map either from an existing owner, with that owner's devices,
 * province and city, or from MapUtils defaults with empty province and city. The user verifies an
 * owner by phone, picks a province and then a city from server lists shown in dialogs, and gets a
 * device number and position from InportSnActivity. Commit appends the new device to a copy of the
 * map, then either posts BIND_USER_VEHICLE_DEVICE for a verified owner or sends the copy to
 * VehicleBindSnPersonInfoActivity, whose RESULT_OK closes this screen.
 */
package com.ixvafen.zycheguanjia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.zycheguanjia.bean.UrlBean.BindUserVehicleDevice;
import com.ixvafen.zycheguanjia.bean.UrlBean.CityBean;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetBindUserDevice;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetUserInfoByMobile;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVehicls;
import com.ixvafen.zycheguanjia.bean.UrlBean.ProvinceBean;
import com.ixvafen.zycheguanjia.utils.HandlerConstant;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车辆绑定设备界面：车主（已绑车主或按手机号验证，新车主到VehicleBindSnPersonInfoActivity填写）、
 * 省市、设备号（InportSnActivity输入或扫描），提交BIND_USER_VEHICLE_DEVICE
 */
public class VehicleBindSnActivirty extends TopBaseBarActivity {

    @BindView(R.id.activity_vehicle_bind_sn_iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.activity_vehicle_bind_sn_tv_carNumber)
    TextView tv_carNumber;
    @BindView(R.id.activity_vehicle_bind_sn_tv_vinNumber)
    TextView tv_vinNumber;
    @BindView(R.id.activity_vehicle_bind_sn_tv_brand_And_carType)
    TextView tv_brand_And_carType;
    @BindView(R.id.activity_vehicle_bind_sn_tv_groupName_And_partnerName)
    TextView tv_groupName_And_partnerName;
    @BindView(R.id.activity_vehicle_bind_sn_et_user_phone)
    EditText et_user_phone;
    @BindView(R.id.activity_vehicle_bind_sn_tv_verification)
    TextView tv_verification;
    @BindView(R.id.activity_vehicle_bind_sn_et_city_selector)
    EditText et_city_selector;
    @BindView(R.id.activity_vehicle_bind_sn_iv_verification_success)
    ImageView iv_verification_success;
    @BindView(R.id.activity_vehicle_bind_sn_et_sn)
    EditText et_sn;
    @BindView(R.id.activity_vehicle_bind_sn_tv_sn_partnerName)
    TextView tv_sn_partnerName;
    @BindView(R.id.activity_vehicle_bind_sn_ll_sn)
    LinearLayout ll_sn;
    @BindView(R.id.activity_vehicle_bind_sn_btn_commit)
    Button btn_commit;
    @BindView(R.id.activity_vehicle_bind_sn_et_province_selector)
    EditText et_province_selector;
    @BindView(R.id.activity_vehicle_bind_sn_activirty)
    ScrollView activityVehicleBindSnActivirty;

    /**
     * InportSnActivity request; its result must carry code 2 with "sn" and "devicepositions".
     */
    private static final int REQUEST_SN = 1;
    /**
     * Owner-info request; RESULT_OK from it means that screen submitted the binding, so this
     * screen closes.
     */
    private static final int REQUEST_PERSON_INFO = 2;

    private GetVehicls.DataBean vehicle;
    /**
     * 绑定参数（MapUtils.getCompileMap的键），车主、省市、设备号逐步填入
     */
    private HashMap<String, String> compileMap = new HashMap<>();
    private boolean is_verification = false;//车主是否已确定（已绑车主或验证通过）
    /**
     * Empty until InportSnActivity returns a number; commit refuses while it is empty.
     */
    private String sn = "";
    /**
     * Position text returned with sn; it is appended to devicepositions at the same index as sn is
     * to sns.
     */
    private String devicepositions = "";

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HandlerConstant.GET_USER_INFO_BY_MOBILE:
                    GetUserInfoByMobile userInfo = (GetUserInfoByMobile) msg.obj;
                    // errId "-1" means no account uses this number. Verification is cleared, even
                    // if an earlier number passed, so commit goes to the owner-info screen.
                    if ("-1".equals(userInfo.getErrId())) {
                        is_verification = false;
                        iv_verification_success.setVisibility(View.GONE);
                        ToastUtils.showToast(VehicleBindSnActivirty.this, "该手机号未注册，提交时请填写车主信息");
                    } else {
                        // Owner fields overwrite any earlier ones in compileMap. mobileno is read
                        // from the field at reply time, so editing the number after tapping verify
                        // sends the edited text.
                        GetUserInfoByMobile.DataBean user = userInfo.getData();
                        compileMap.put("userid", "" + user.getUserid());
                        compileMap.put("name", user.getUsername());
                        compileMap.put("sex", "" + user.getSex());
                        compileMap.put("idcard", user.getIdcard());
                        compileMap.put("password", user.getPassword());
                        compileMap.put("email", user.getEmail());
                        compileMap.put("mobileno", et_user_phone.getText().toString());
                        is_verification = true;
                        iv_verification_success.setVisibility(View.VISIBLE);
                    }
                    break;
                case HandlerConstant.GET_PROVINCE_DATA:
                    // The dialog writes the chosen provinceid straight into compileMap and clears
                    // the city.
                    showProvinceDialog(VehicleBindSnActivirty.this, ((ProvinceBean) msg.obj).getData(), compileMap, et_province_selector, et_city_selector);
                    break;
                case HandlerConstant.GET_CITY_DATA:
                    showCityDialog(VehicleBindSnActivirty.this, ((CityBean) msg.obj).getData(), compileMap, et_city_selector);
                    break;
                case HandlerConstant.BIND_USER_VEHICLE_DEVICE:
                    // Only retCode 0 counts as success and closes the screen; any other code
                    // leaves it open with no message from this case.
                    if (((BindUserVehicleDevice) msg.obj).getRetCode() == 0) {
                        bindSuccess(VehicleBindSnActivirty.this);
                        finish();
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getContentView() {
        return R.layout.activity_vehicle_bind_sn;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("绑定设备");
        setBackBtnIsVisible(true);
        vehicle = getIntent().getParcelableExtra("vehicle_data");
        tv_carNumber.setText(vehicle.getCarNumber());
        tv_vinNumber.setText(vehicle.getVinNumber());
        // Brand is shown once when it equals the car type: brand "A" with type "A" shows "A", and
        // with type "B" shows "A-B".
        if (vehicle.getBrand().equals(vehicle.getCarType())) {
            tv_brand_And_carType.setText(vehicle.getBrand());
        } else {
            tv_brand_And_carType.setText(vehicle.getBrand() + "-" + vehicle.getCarType());
        }
        // Same rule for the partner and group names, joined by a space when they differ and
        // partner name first.
        if (vehicle.getPartnerName().equals(vehicle.getGroupName())) {
            tv_groupName_And_partnerName.setText(vehicle.getGroupName());
        } else {
            tv_groupName_And_partnerName.setText(vehicle.getPartnerName() + " " + vehicle.getGroupName());
        }
        GetBindUserDevice.DataBean bindUser = getIntent().getParcelableExtra("getBindUserDevice");
        // Both the flag and a non-null owner bean are needed; otherwise the screen starts as a new
        // binding.
        if (getIntent().getBooleanExtra("is_bind_vehicle", false) && bindUser != null) {
            //已有车主：在已绑设备后追加新设备
            ArrayList<GetBindUserDevice.DataBean.DevicelistBean> devicelist = getIntent().getParcelableArrayListExtra("devicelistBeanlist");
            // The map built from the owner and the existing device list is what commit later
            // extends with the new sn.
            compileMap.putAll(MapUtils.getCompileMap(this, bindUser, devicelist, "", false));
            compileMap.put("provinceid", "" + bindUser.getProvinceid());
            compileMap.put("cityid", "" + bindUser.getCityid());
            et_user_phone.setText(bindUser.getMobile());
            et_province_selector.setText(bindUser.getProvincename());
            et_city_selector.setText(bindUser.getCityname());
            // An existing owner counts as verified, so commit posts the binding directly unless a
            // later failed phone check clears this.
            is_verification = true;
            iv_verification_success.setVisibility(View.VISIBLE);
        } else {
            // New binding: provinceid and cityid start empty, and requestCities treats an empty
            // provinceid as no province chosen.
            compileMap.putAll(MapUtils.getCompileMap(this));
            compileMap.put("provinceid", "");
            compileMap.put("cityid", "");
        }
        // vehicleid and id both get the vehicle's id and are put last, so they override the same
        // keys coming from getCompileMap.
        compileMap.put("vehicleid", "" + vehicle.getId());
        compileMap.put("id", "" + vehicle.getId());
    }

    /**
     * 按手机号查询车主，回复到handler的GET_USER_INFO_BY_MOBILE
     */
    static void requestUserInfo(Context context, EditText et_user_phone, Handler handler) {
        // An empty number shows a field error and sends no request.
        if (et_user_phone.getText().toString().equals("")) {
            et_user_phone.setError("手机号不能为空");
        } else {
            Map<String, String> map = MapUtils.getmap();
            map.put("tokenId", ShareParamUtils.getStringParam(context, "tokenId", ""));
            map.put("mobile", et_user_phone.getText().toString());
            OkHttpPostUtils.okHttpPostRequest(context, UrlUtils.GET_USER_INFO_BY_MOBILE, map, handler, HandlerConstant.GET_USER_INFO_BY_MOBILE, true);
        }
    }

    /**
     * 已选省份时取其城市列表（与省份列表同一服务），回复到handler的GET_CITY_DATA
     */
    static void requestCities(Context context, Map<String, String> compileMap, Handler handler) {
        // provinceid may be missing or empty; both count as no province chosen.
        if (compileMap.get("provinceid") == null || compileMap.get("provinceid").equals("")) {
            ToastUtils.showToast(context, "请先选择省份");
        } else {
            // The city URL is the province URL with queryProvinceList swapped for queryCityList,
            // plus the province id; provinceid 5 adds "&provinceid=5".
            String url = UrlUtils.GET_PROVINCE.replace("queryProvinceList", "queryCityList") + "&provinceid=" + compileMap.get("provinceid");
            OkHttpPostUtils.okHttpGetRequestCity(context, UrlUtils.GET_CITY, url, handler, HandlerConstant.GET_CITY_DATA, true);
        }
    }

    /**
     * 选择省份：写入provinceid，清空已选城市
     */
    static void showProvinceDialog(Context context, final List<ProvinceBean.DataBean> provinces, final Map<String, String> compileMap,
                                   final EditText et_province, final EditText et_city) {
        // Names are stored in list order, so the index "which" from the dialog points back to the
        // same province bean.
        String[] provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames[i] = provinces.get(i).getProvincename();
        }
        new AlertDialog.Builder(context).setTitle("选择省份")
                .setItems(provinceNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        compileMap.put("provinceid", "" + provinces.get(which).getProvinceid());
                        // Changing province clears cityid and the city field, so a city from the
                        // previous province cannot be submitted.
                        compileMap.put("cityid", "");
                        et_province.setText(provinces.get(which).getProvincename());
                        et_city.setText("");
                    }
                }).show();
    }

    /**
     * 选择城市：写入cityid
     */
    static void showCityDialog(Context context, final List<CityBean.DataBean> cities, final Map<String, String> compileMap, final EditText et_city) {
        String[] cityNames = new String[cities.size()];
        // Same index matching as the province dialog: "which" selects the bean at that position.
        for (int i = 0; i < cities.size(); i++) {
            cityNames[i] = cities.get(i).getCityname();
        }
        new AlertDialog.Builder(context).setTitle("选择城市")
                .setItems(cityNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        compileMap.put("cityid", "" + cities.get(which).getCityid());
                        et_city.setText(cities.get(which).getCityname());
                    }
                }).show();
    }

    /**
     * 绑定成功后的提示和各列表的刷新标记
     */
    static void bindSuccess(Context context) {
        // Sets the shared-preference flags other screens read to reload. VehicleBindListActivity's
        // flag holds "need", while the other two hold "true".
        ToastUtils.showToast(context, "绑定成功");
        ShareParamUtils.putStringParam(context, "VehicleFragmentNeedRefresht", "true");
        ShareParamUtils.putStringParam(context, "PositionQueryFragmentNeedRefresh", "true");
        ShareParamUtils.putStringParam(context, "VehicleBindListActivity_NeedRefleash", "need");
    }

    @OnClick({R.id.activity_vehicle_bind_sn_et_user_phone, R.id.activity_vehicle_bind_sn_tv_verification, R.id.activity_vehicle_bind_sn_et_city_selector,
            R.id.activity_vehicle_bind_sn_et_sn, R.id.activity_vehicle_bind_sn_btn_commit, R.id.activity_vehicle_bind_sn_et_province_selector})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_vehicle_bind_sn_tv_verification:
                requestUserInfo(this, et_user_phone, mHandler);
                break;
            case R.id.activity_vehicle_bind_sn_et_province_selector:
                OkHttpPostUtils.okHttpGetRequestProvince(this, UrlUtils.GET_PROVINCE, mHandler, HandlerConstant.GET_PROVINCE_DATA, true);
                break;
            case R.id.activity_vehicle_bind_sn_et_city_selector:
                requestCities(this, compileMap, mHandler);
                break;
            case R.id.activity_vehicle_bind_sn_et_sn:
                startActivityForResult(new Intent(this, InportSnActivity.class), REQUEST_SN);
                break;
            case R.id.activity_vehicle_bind_sn_btn_commit:
                // Checks run in this order: device number first, then phone. Only the first
                // failure is reported.
                if (sn.equals("")) {
                    ToastUtils.showToast(this, "请输入设备号");
                } else if (et_user_phone.getText().toString().equals("")) {
                    et_user_phone.setError("手机号不能为空");
                } else {
                    // The map is copied, so compileMap keeps the original device list. A retried
                    // commit appends sn once, not once per try.
                    HashMap<String, String> map = new HashMap<>(compileMap);
                    // Empty sns means the owner has no devices yet, so the new values stand alone.
                    // Otherwise each list gets "," plus the new value, keeping the indices
                    // aligned: sns "A" becomes "A,B" and deviceremarks "x" becomes "x," for an
                    // empty remark.
                    if (map.get("sns").equals("")) {
                        map.put("sns", sn);
                        map.put("devicepositions", devicepositions);
                        map.put("deviceremarks", "");
                    } else {
                        map.put("sns", map.get("sns") + "," + sn);
                        map.put("devicepositions", map.get("devicepositions") + "," + devicepositions);
                        map.put("deviceremarks", map.get("deviceremarks") + ",");
                    }
                    // A verified owner already has their fields in the map, so the binding is
                    // posted here.
                    if (is_verification) {
                        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.BIND_USER_VEHICLE_DEVICE, map, mHandler, HandlerConstant.BIND_USER_VEHICLE_DEVICE, true);
                    } else {
                        //新车主：填写车主信息后在那里提交
                        map.put("mobileno", et_user_phone.getText().toString());
                        // The whole prepared map goes along as a Serializable HashMap extra, and
                        // the owner-info screen submits it.
                        Intent intent = new Intent(this, VehicleBindSnPersonInfoActivity.class);
                        intent.putExtra("compile_map", map);
                        startActivityForResult(intent, REQUEST_PERSON_INFO);
                    }
                }
                break;
        }
    }

    /**
     * 点击空白处收起软键盘
     */
    public void onViewClicked() {
        // Uses the scroll view's window token, so the keyboard closes whichever field has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activityVehicleBindSnActivirty.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Accepts only result code 2. The number and position are shown but kept in fields, and
        // they reach the map only at commit.
        if (requestCode == REQUEST_SN && resultCode == 2) {
            sn = intent.getStringExtra("sn");
            devicepositions = intent.getStringExtra("devicepositions");
            et_sn.setText(sn);
            tv_sn_partnerName.setText(devicepositions);
        } else if (requestCode == REQUEST_PERSON_INFO && resultCode == RESULT_OK) {
            finish();
        }
    }
}
