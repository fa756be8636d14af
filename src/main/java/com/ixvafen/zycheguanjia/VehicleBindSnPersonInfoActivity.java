/*
 * Collects the car owner's details for a device binding and submits them. The binding parameters
 * arrive as a string map in the launching intent, and every step works on that same map. The phone
 * lookup sets or clears userid, and the province and city dialogs are handed the map. The address
 * picker writes location entries into it, and commit copies the form fields in before posting the
 * whole map. Network replies come back through one Handler keyed by HandlerConstant codes, and a
 * successful bind reports RESULT_OK and closes the screen.
 */
package com.ixvafen.zycheguanjia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.zycheguanjia.bean.UrlBean.BindUserVehicleDevice;
import com.ixvafen.zycheguanjia.bean.UrlBean.CityBean;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetUserInfoByMobile;
import com.ixvafen.zycheguanjia.bean.UrlBean.ProvinceBean;
import com.ixvafen.zycheguanjia.utils.HandlerConstant;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.HashMap;

/**
 * 车主信息界面：由VehicleBindSnActivirty带着绑定参数（compile_map）打开，填好车主信息后提交绑定
 */
public class VehicleBindSnPersonInfoActivity extends TopBaseBarActivity {

    @BindView(R.id.activity_vehicle_bind_sn_person_info_et_user_phone)
    EditText et_user_phone;
    @BindView(R.id.activity_vehicle_bind_sn_person_info_tv_verification)
    TextView tv_verification;
    @BindView(R.id.activity_vehicle_bind_sn_person_info_iv_verification_success)
    ImageView iv_verification_success;
    @BindView(R.id.activity_vehicle_bind_sn_person_info_et_user_name)
    EditText et_user_name;
    @BindView(R.id.activity_vehicle_bind_sn_person_info_et_user_pwd)
    EditText et_user_pwd;
    @BindView(R.id.activity_vehicle_bind_sn_person_info_rb_man)
    RadioButton rb_man;
    @BindView(R.id.activity_vehicle_bind_sn_person_info_rb_feman)
    RadioButton rb_feman;
    @BindView(R.id.activity_vehicle_bind_sn_person_info_rg)
    RadioGroup rg;
    @BindView(R.id.activity_vehicle_bind_sn_person_info_et_user_idCard)
    EditText et_user_idCard;
    @BindView(R.id.activity_vehicle_bind_sn_person_info_et_user_email)
    EditText et_user_email;
    @BindView(R.id.activity_vehicle_bind_sn_person_info_et_province)
    EditText et_province;
    @BindView(R.id.activity_vehicle_bind_sn_person_info_et_city)
    EditText et_city;
    @BindView(R.id.activity_vehicle_bind_sn_person_info_et_company_address)
    EditText et_company_address;
    @BindView(R.id.activity_vehicle_bind_sn_person_info_et_user_address)
    EditText et_user_address;
    @BindView(R.id.activity_vehicle_bind_sn_person_info_btn_commit)
    Button activityVehicleBindSnPersonInfoBtnCommit;
    @BindView(R.id.activity_vehicle_bind_sn_person_info)
    ScrollView activityVehicleBindSnPersonInfo;

    /**
     * Request codes for GetAddressMapActivity; onActivityResult uses them to decide whether a
     * picked place fills the company or the home address entries.
     */
    private static final int REQUEST_COMPANY_ADDRESS = 1;
    private static final int REQUEST_FAMILY_ADDRESS = 2;

    /**
     * Binding parameters shared by every step on this screen and posted whole on commit; keys
     * written here include mobileno, userid, name, password, sex, idcard, email and the company
     * and family address, latitude and longitude entries.
     */
    private HashMap<String, String> compileMap;

    /**
     * Built with no explicit Looper while the activity is constructed on the main thread, so
     * replies are handled on the UI thread and may touch views directly.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HandlerConstant.GET_USER_INFO_BY_MOBILE:
                    GetUserInfoByMobile userInfo = (GetUserInfoByMobile) msg.obj;
                    // An errId of "-1" means no account exists for this number. userid is emptied
                    // so the bind cannot attach to the account from an earlier lookup, and that
                    // lookup's checkmark is hidden.
                    if ("-1".equals(userInfo.getErrId())) {
                        compileMap.put("userid", "");
                        iv_verification_success.setVisibility(View.GONE);
                        ToastUtils.showToast(VehicleBindSnPersonInfoActivity.this, "该手机号未注册，请填写车主信息");
                    } else {
                        //已注册用户：带出其资料
                        GetUserInfoByMobile.DataBean user = userInfo.getData();
                        // Recording both the userid and the number it was found for lets commit
                        // notice a later edit of the phone field and drop the userid.
                        compileMap.put("userid", "" + user.getUserid());
                        et_user_name.setText(user.getUsername());
                        compileMap.put("mobileno", et_user_phone.getText().toString());
                        et_user_pwd.setText(user.getPassword());
                        et_user_idCard.setText(user.getIdcard());
                        et_user_email.setText(user.getEmail());
                        // Sex 0 checks the female button and any other value checks the male one;
                        // commit maps back the same way, male to "1", otherwise "0".
                        rb_feman.setChecked(user.getSex() == 0);
                        rb_man.setChecked(user.getSex() != 0);
                        iv_verification_success.setVisibility(View.VISIBLE);
                    }
                    break;
                case HandlerConstant.GET_PROVINCE_DATA:
                    // The province and city pickers are static helpers of VehicleBindSnActivirty,
                    // handed compileMap and the fields to fill, so both screens share one
                    // selection flow.
                    VehicleBindSnActivirty.showProvinceDialog(VehicleBindSnPersonInfoActivity.this, ((ProvinceBean) msg.obj).getData(), compileMap, et_province, et_city);
                    break;
                case HandlerConstant.GET_CITY_DATA:
                    VehicleBindSnActivirty.showCityDialog(VehicleBindSnPersonInfoActivity.this, ((CityBean) msg.obj).getData(), compileMap, et_city);
                    break;
                case HandlerConstant.BIND_USER_VEHICLE_DEVICE:
                    // Only retCode 0 counts as bound; setResult lets the caller know binding
                    // finished. For any other code the screen stays open with the form unchanged.
                    if (((BindUserVehicleDevice) msg.obj).getRetCode() == 0) {
                        VehicleBindSnActivirty.bindSuccess(VehicleBindSnPersonInfoActivity.this);
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, which is the
            // default no-op here.
            return false;
        }
    });

    @Override
    protected int getContentView() {
        return R.layout.activity_vehicle_bind_sn_person_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("车主信息");
        setBackBtnIsVisible(true);
        // The launching screen must put a HashMap under "compile_map"; without it compileMap is
        // null and the next line fails.
        compileMap = (HashMap<String, String>) getIntent().getSerializableExtra("compile_map");
        et_user_phone.setText(compileMap.get("mobileno"));
    }

    @OnClick({R.id.activity_vehicle_bind_sn_person_info_tv_verification, R.id.activity_vehicle_bind_sn_person_info_et_province,
            R.id.activity_vehicle_bind_sn_person_info_et_city, R.id.activity_vehicle_bind_sn_person_info_et_company_address,
            R.id.activity_vehicle_bind_sn_person_info_et_user_address, R.id.activity_vehicle_bind_sn_person_info_btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_vehicle_bind_sn_person_info_tv_verification:
                // Looks up the typed number; the reply arrives as GET_USER_INFO_BY_MOBILE and
                // either fills the form or clears userid.
                VehicleBindSnActivirty.requestUserInfo(this, et_user_phone, mHandler);
                break;
            case R.id.activity_vehicle_bind_sn_person_info_et_province:
                OkHttpPostUtils.okHttpGetRequestProvince(this, UrlUtils.GET_PROVINCE, mHandler, HandlerConstant.GET_PROVINCE_DATA, true);
                break;
            case R.id.activity_vehicle_bind_sn_person_info_et_city:
                // Cities are requested with compileMap, the same map the province dialog was
                // handed.
                VehicleBindSnActivirty.requestCities(this, compileMap, mHandler);
                break;
            case R.id.activity_vehicle_bind_sn_person_info_et_company_address:
                startActivityForResult(new Intent(this, GetAddressMapActivity.class), REQUEST_COMPANY_ADDRESS);
                break;
            case R.id.activity_vehicle_bind_sn_person_info_et_user_address:
                startActivityForResult(new Intent(this, GetAddressMapActivity.class), REQUEST_FAMILY_ADDRESS);
                break;
            case R.id.activity_vehicle_bind_sn_person_info_btn_commit:
                // Only phone and name are checked, and the other fields may go out empty. setError
                // marks the first empty one and nothing is sent.
                if (et_user_phone.getText().toString().equals("")) {
                    et_user_phone.setError("手机号不能为空");
                } else if (et_user_name.getText().toString().equals("")) {
                    et_user_name.setError("姓名不能为空");
                } else {
                    // If the number was changed after a lookup, the found account no longer
                    // belongs to it, so userid is emptied. Example: a lookup sets userid 42 and
                    // mobileno to that number; the user then types a different number, the
                    // comparison fails, and userid is sent as "".
                    if (!et_user_phone.getText().toString().equals(compileMap.get("mobileno"))) {
                        compileMap.put("userid", "");
                    }
                    compileMap.put("mobileno", et_user_phone.getText().toString());
                    compileMap.put("name", et_user_name.getText().toString());
                    compileMap.put("password", et_user_pwd.getText().toString());
                    compileMap.put("sex", rb_man.isChecked() ? "1" : "0");
                    compileMap.put("idcard", et_user_idCard.getText().toString());
                    compileMap.put("email", et_user_email.getText().toString());
                    // The whole map goes out, including entries set by the previous screen, the
                    // dialogs and the address picker; the reply is handled under
                    // BIND_USER_VEHICLE_DEVICE.
                    OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.BIND_USER_VEHICLE_DEVICE, compileMap, mHandler, HandlerConstant.BIND_USER_VEHICLE_DEVICE, true);
                }
                break;
        }
    }

    /**
     * GetAddressMapActivity 以结果码3返回 latitude、longitude、address
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result code other than 3 leaves the fields and the map unchanged.
        if (resultCode != 3) {
            return;
        }
        String address = intent.getStringExtra("address");
        // The request code tells which field opened the picker. Each target has its own address,
        // latitude and longitude keys, and the coordinates are stored as the strings the picker
        // returned.
        if (requestCode == REQUEST_COMPANY_ADDRESS) {
            compileMap.put("companyAddr", address);
            compileMap.put("companyLat", intent.getStringExtra("latitude"));
            compileMap.put("companyLon", intent.getStringExtra("longitude"));
            et_company_address.setText(address);
        } else if (requestCode == REQUEST_FAMILY_ADDRESS) {
            compileMap.put("familyAddr", address);
            compileMap.put("familyLat", intent.getStringExtra("latitude"));
            compileMap.put("familyLon", intent.getStringExtra("longitude"));
            et_user_address.setText(address);
        }
    }
}
