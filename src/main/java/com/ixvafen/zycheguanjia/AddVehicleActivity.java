/*
 * Runs a form that creates or edits one vehicle: plate, VIN, brand, model, account, group, owner
 * phone and name, plus three photos. Click handlers send POST requests through OkHttpPostUtils,
 * passing mHandler and a HandlerConstant code. mHandler switches on that code to fill pickers,
 * confirm the owner, record uploaded image names, or react to a save. The fields vehicleId,
 * partnerId, groupId, userId and images carry state between these steps, and all of them go into
 * the final add-or-update request. In edit mode, changing the account sends the commit to
 * SnDataActivity instead of saving here.
 */
package com.ixvafen.zycheguanjia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.zycheguanjia.bean.DeviceBean.UploadImageBean;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetAllGroups;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetUserInfoByMobile;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVehicleDevice;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVehicls;
import com.ixvafen.zycheguanjia.bean.UrlBean.QryPartners;
import com.ixvafen.zycheguanjia.utils.CommonHelper;
import com.ixvafen.zycheguanjia.utils.HandlerConstant;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加车辆（type "add"）和修改车辆（type "update"）界面
 */
public class AddVehicleActivity extends TopBaseBarActivity {

    @BindView(R.id.activity_add_vehicle_et_carnumber)
    EditText et_carnumber;
    @BindView(R.id.activity_add_vehicle_et_vinnumber)
    EditText et_vinnumber;
    @BindView(R.id.activity_add_vehicle_et_brand)
    EditText et_brand;
    @BindView(R.id.activity_add_vehicle_et_carType)
    EditText et_carType;
    @BindView(R.id.activity_add_vehicle_et_partner)
    EditText et_partner;
    @BindView(R.id.activity_add_vehicle_et_groupName)
    EditText et_groupName;
    @BindView(R.id.activity_add_vehicle)
    LinearLayout activityAddVehicle;
    @BindView(R.id.activity_add_vehicle_btn_commit)
    Button activityAddVehicleBtnCommit;
    @BindView(R.id.activity_add_vehicle_et_user_phone)
    EditText et_user_phone;
    @BindView(R.id.activity_add_vehicle_tv_verification)
    TextView tv_verification;
    @BindView(R.id.activity_add_vehicle_tv_add_new_vehicle)
    TextView tv_add_new_vehicle;
    @BindView(R.id.activity_add_vehicle_iv_verification_success)
    ImageView iv_verification_success;
    @BindView(R.id.activity_add_vehicle_et_user_name)
    EditText et_user_name;
    @BindView(R.id.activity_add_vehicle_et_devicepositions)
    EditText et_devicepositions;
    @BindView(R.id.activity_add_vehicle_ll_devicepositions)
    LinearLayout ll_devicepositions;
    @BindView(R.id.activity_add_vehicle_ll_upload_pictures)
    LinearLayout ll_upload_pictures;
    @BindView(R.id.activity_add_vehicle_btn_jiebang)
    Button btn_jiebang;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.activity_add_vehicle_tv_vehicle_frist_name)
    TextView tv_vehicle_frist_name;
    @BindView(R.id.aactivity_add_vehicle_iv_takephoto_devACarImage)
    ImageView iv_takephoto_devACarImage;
    @BindView(R.id.activity_add_vehicle_iv_takephoto_positionImage)
    ImageView iv_takephoto_positionImage;
    @BindView(R.id.activity_add_vehicle_iv_takephoto_driLicenseImage)
    ImageView iv_takephoto_driLicenseImage;

    //车牌省份简称
    private static final String PLATE_PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";

    /**
     * Request codes that tell the three camera requests apart in onActivityResult; each maps to
     * one upload key there.
     */
    private static final int REQUEST_DEV_A_CAR_IMAGE = 11;
    private static final int REQUEST_POSITION_IMAGE = 12;
    private static final int REQUEST_DRI_LICENSE_IMAGE = 13;

    /**
     * Only the exact value "update" selects edit mode; any other value, including null, is treated
     * as add mode throughout.
     */
    private String type;
    private GetVehicls.DataBean data;//修改时传入的车辆
    /**
     * Empty until edit mode loads it or an add succeeds, and sent as "id" on every save.
     */
    private String vehicleId = "";
    private String partnerId = "";
    private String partnerName = "";
    /**
     * "-1" means no group is chosen; requestAddOrUpdate then leaves groupId out of the request.
     */
    private String groupId = "-1";
    /**
     * Set only from the edit data or a successful phone lookup, and emptied again when the lookup
     * reports an unregistered number.
     */
    private String userId = "";
    /**
     * Replaced by each reply before its dialog is built, so the dialog's which index points into
     * the same list that was shown.
     */
    private List<QryPartners.DataBean> partners = new ArrayList<>();
    private List<GetAllGroups.DataBean> groups = new ArrayList<>();
    /**
     * Keyed by slot name (devACarImage, positionImage, driLicenseImage), so a retaken photo's name
     * replaces the earlier one.
     */
    private Map<String, String> images = new HashMap<>();//已上传的图片名

    /**
     * Each request names the code to reply with; the matching case casts msg.obj to that request's
     * bean type.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HandlerConstant.QRY_PARTNERS:
                    // Each tap on the account field fetches a fresh list and opens a single-choice
                    // dialog over it.
                    partners = ((QryPartners) msg.obj).getData();
                    String[] partnerNames = new String[partners.size()];
                    for (int i = 0; i < partners.size(); i++) {
                        partnerNames[i] = partners.get(i).getPartnername();
                    }
                    new AlertDialog.Builder(AddVehicleActivity.this).setTitle("选择账号")
                            .setItems(partnerNames, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    partnerId = "" + partners.get(which).getId();
                                    partnerName = partners.get(which).getPartnername();
                                    et_partner.setText(partners.get(which).getPartnername());
                                    //换了账号，分组需重选
                                    groupId = "-1";
                                    et_groupName.setText("");
                                }
                            }).show();
                    break;
                case HandlerConstant.GET_ALL_GROUPS:
                    groups = ((GetAllGroups) msg.obj).getData();
                    String[] groupNames = new String[groups.size()];
                    for (int i = 0; i < groups.size(); i++) {
                        groupNames[i] = groups.get(i).getGroupName();
                    }
                    new AlertDialog.Builder(AddVehicleActivity.this).setTitle("选择分组")
                            .setItems(groupNames, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    groupId = "" + groups.get(which).getId();
                                    et_groupName.setText(groups.get(which).getGroupName());
                                }
                            }).show();
                    break;
                case HandlerConstant.GET_USER_INFO_BY_MOBILE:
                    GetUserInfoByMobile userInfo = (GetUserInfoByMobile) msg.obj;
                    // An errId of "-1" is read as an unregistered number; any other errId is
                    // treated as success and reads getData().
                    if ("-1".equals(userInfo.getErrId())) {
                        userId = "";
                        iv_verification_success.setVisibility(View.GONE);
                        ToastUtils.showToast(AddVehicleActivity.this, "该手机号未注册");
                    } else {
                        // The looked-up id and name replace whatever was typed, and the check mark
                        // confirms it.
                        userId = "" + userInfo.getData().getUserid();
                        et_user_name.setText(userInfo.getData().getUsername());
                        iv_verification_success.setVisibility(View.VISIBLE);
                    }
                    break;
                case HandlerConstant.GET_VEHICLE_DEVICE:
                    //账号改变时，先取车辆下的设备，再去确认页
                    Intent intent = SnDataActivity.getChangeUserNameIntent(AddVehicleActivity.this, "AddVehicleActivity", (GetVehicleDevice) msg.obj, partnerName);
                    // The extras carry the unsaved form values, so the next screen can submit them
                    // together with the device data.
                    intent.putExtra("carNumber", getCarNumber());
                    intent.putExtra("vinNumber", et_vinnumber.getText().toString());
                    intent.putExtra("brand", et_brand.getText().toString());
                    intent.putExtra("carType", et_carType.getText().toString());
                    intent.putExtra("partnerId", partnerId);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("userPhone", et_user_phone.getText().toString());
                    intent.putExtra("userName", et_user_name.getText().toString());
                    intent.putExtra("userId", userId);
                    intent.putExtra("id", vehicleId);
                    startActivity(intent);
                    break;
                case HandlerConstant.ADD_OR_UPDATE_VEHICLE:
                    // These two shared-parameter flags are written before either branch, so they
                    // are set after both an add and an update.
                    ShareParamUtils.putStringParam(AddVehicleActivity.this, "VehicleBindListActivity_NeedRefleash", "need");
                    ShareParamUtils.putStringParam(AddVehicleActivity.this, "VehicleFragmentNeedRefresht", "true");
                    if ("update".equals(type)) {
                        ToastUtils.showToast(AddVehicleActivity.this, "修改成功");
                        finish();
                    } else {
                        // In add mode the reply's object is kept as the new vehicle id, so a later
                        // commit or unbind on this screen sends it as "id".
                        vehicleId = (String) msg.obj;
                        ToastUtils.showToast(AddVehicleActivity.this, "添加成功");
                        tv_add_new_vehicle.setVisibility(View.VISIBLE);
                    }
                    break;
                case HandlerConstant.UP_LOAD_IMAGE:
                    CommonHelper.closeProgress();
                    //记下返回的图片名，保存车辆时一并提交
                    UploadImageBean.DataBean uploaded = ((UploadImageBean) msg.obj).getData();
                    // Only non-empty names are stored, so a reply that fills one slot keeps the
                    // names already held for the other two.
                    if (!TextUtils.isEmpty(uploaded.getDevACarImage())) {
                        images.put("devACarImage", uploaded.getDevACarImage());
                    }
                    if (!TextUtils.isEmpty(uploaded.getPositionImage())) {
                        images.put("positionImage", uploaded.getPositionImage());
                    }
                    if (!TextUtils.isEmpty(uploaded.getDriLicenseImage())) {
                        images.put("driLicenseImage", uploaded.getDriLicenseImage());
                    }
                    ToastUtils.showToast(AddVehicleActivity.this, "上传成功");
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getContentView() {
        return R.layout.activity_add_vehicle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setBackBtnIsVisible(true);
        // type must be read before anything else here, since it decides which branch fills the
        // form.
        type = getIntent().getStringExtra("type");
        initKeyboard();
        if ("update".equals(type)) {
            setTitle("修改车辆");
            data = getIntent().getParcelableExtra("from_vehicleBindListActivity_data");
            // Ids are turned into strings with "" + so the later comparison with
            // data.getPartnerId() and the request map both use text.
            vehicleId = "" + data.getId();
            partnerId = "" + data.getPartnerId();
            partnerName = data.getPartnerName();
            groupId = "" + data.getGroupId();
            userId = "" + data.getUserId();
            String carNumber = data.getCarNumber();
            // The stored plate is split into its first character, shown on the province label, and
            // the remainder in the edit field; for "A1234" the label gets "A" and the field
            // "1234". A null or empty plate leaves both untouched.
            if (carNumber != null && carNumber.length() > 0) {
                tv_vehicle_frist_name.setText(carNumber.substring(0, 1));
                et_carnumber.setText(carNumber.substring(1));
            }
            et_vinnumber.setText(data.getVinNumber());
            et_brand.setText(data.getBrand());
            et_carType.setText(data.getCarType());
            et_partner.setText(data.getPartnerName());
            et_groupName.setText(data.getGroupName());
            et_user_phone.setText(data.getUserPhone());
            et_user_name.setText(data.getUserName());
            btn_jiebang.setVisibility(View.VISIBLE);
        } else {
            setTitle("添加车辆");
            // A new vehicle starts under the logged-in account stored in shared params, which can
            // then be changed through the account picker.
            partnerId = ShareParamUtils.getStringParam(this, "partnerid", "");
            partnerName = ShareParamUtils.getStringParam(this, "partnerName", "");
            et_partner.setText(partnerName);
        }
    }

    /**
     * 车牌省份键盘：点选一个简称填入车牌首位后收起
     */
    private void initKeyboard() {
        // Builds one key per character of PLATE_PROVINCES from the layout template, wrapped ten
        // keys to a row with no horizontal padding.
        keyboardView.setKeyboard(new Keyboard(this, R.xml.activity_add_vehicle_plate_keyboard, PLATE_PROVINCES, 10, 0));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                // For these generated keys primaryCode is the key's character code, so casting it
                // back gives the province character itself.
                tv_vehicle_frist_name.setText(String.valueOf((char) primaryCode));
                keyboardView.setVisibility(View.GONE);
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }

    private String getCarNumber() {
        // Reverses the split done in init: label "A" plus field "1234" gives "A1234".
        return tv_vehicle_frist_name.getText().toString() + et_carnumber.getText().toString();
    }

    @OnClick({R.id.activity_add_vehicle_et_partner, R.id.activity_add_vehicle_et_groupName, R.id.activity_add_vehicle_btn_commit,
            R.id.activity_add_vehicle_tv_verification, R.id.activity_add_vehicle_tv_add_new_vehicle, R.id.activity_add_vehicle_btn_jiebang,
            R.id.activity_add_vehicle_tv_vehicle_frist_name, R.id.aactivity_add_vehicle_iv_takephoto_devACarImage,
            R.id.activity_add_vehicle_iv_takephoto_positionImage, R.id.activity_add_vehicle_iv_takephoto_driLicenseImage})
    public void onViewClicked(View view) {
        // A fresh map with tokenId is built on every click, even for cases that send no request.
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        switch (view.getId()) {
            case R.id.activity_add_vehicle_et_partner:
                // The account list is queried with the logged-in partnerid from shared params, not
                // with the account currently chosen in the form.
                map.put("partnerid", ShareParamUtils.getStringParam(this, "partnerid", ""));
                OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.QRY_PARTNERS, map, mHandler, HandlerConstant.QRY_PARTNERS, true);
                break;
            case R.id.activity_add_vehicle_et_groupName:
                // Groups are listed for the currently chosen account, which is why picking another
                // account resets the group.
                map.put("partnerId", partnerId);
                OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_ALL_GROUPS, map, mHandler, HandlerConstant.GET_ALL_GROUPS, true);
                break;
            case R.id.activity_add_vehicle_tv_verification:
                VehicleBindSnActivirty.requestUserInfo(this, et_user_phone, mHandler);
                break;
            case R.id.activity_add_vehicle_btn_commit:
                // Only the part after the province label is checked for emptiness. The type test
                // runs before data.getPartnerId() is read, so data, which is never loaded in add
                // mode, is read only in edit mode.
                if (et_carnumber.getText().toString().equals("")) {
                    et_carnumber.setError("车牌号不能为空");
                } else if ("update".equals(type) && !partnerId.equals("" + data.getPartnerId())) {
                    //账号改变：先查该车设备，再到确认页处理
                    map.put("vehicleid", vehicleId);
                    OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_VEHICLE_DEVICE, map, mHandler, HandlerConstant.GET_VEHICLE_DEVICE, true);
                } else {
                    // bindtype "0" saves; the unbind button below sends the same fields with "1".
                    requestAddOrUpdate(map, "0");
                }
                break;
            case R.id.activity_add_vehicle_btn_jiebang:
                requestAddOrUpdate(map, "1");
                break;
            case R.id.activity_add_vehicle_tv_add_new_vehicle:
                //清空表单，继续添加下一辆
                vehicleId = "";
                userId = "";
                // Clearing the uploaded names keeps the previous vehicle's photos out of the next
                // save; the province label, account and group stay as they were.
                images.clear();
                et_carnumber.setText("");
                et_vinnumber.setText("");
                et_brand.setText("");
                et_carType.setText("");
                et_user_phone.setText("");
                et_user_name.setText("");
                iv_verification_success.setVisibility(View.GONE);
                tv_add_new_vehicle.setVisibility(View.GONE);
                break;
            case R.id.activity_add_vehicle_tv_vehicle_frist_name:
                // Tapping the province label shows the keyboard if hidden and hides it if shown;
                // choosing a key also hides it.
                keyboardView.setVisibility(keyboardView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.aactivity_add_vehicle_iv_takephoto_devACarImage:
                // No output location is given, so the camera hands back only a small bitmap in the
                // result's "data" extra, which onActivityResult reads.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_DEV_A_CAR_IMAGE);
                break;
            case R.id.activity_add_vehicle_iv_takephoto_positionImage:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_POSITION_IMAGE);
                break;
            case R.id.activity_add_vehicle_iv_takephoto_driLicenseImage:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_DRI_LICENSE_IMAGE);
                break;
        }
    }

    /**
     * 新增或修改车辆，参数同ChangeUserNameFromSnDataActivity；bindtype 0 保存，1 解绑
     */
    private void requestAddOrUpdate(Map<String, String> map, String bindtype) {
        map.put("carNumber", getCarNumber());
        map.put("vinNumber", et_vinnumber.getText().toString());
        map.put("brand", et_brand.getText().toString());
        map.put("carType", et_carType.getText().toString());
        map.put("partnerId", partnerId);
        // Leaving groupId out, rather than sending "-1", is how the request says no group was
        // chosen.
        if (!groupId.equals("-1")) {
            map.put("groupId", groupId);
        }
        map.put("userPhone", et_user_phone.getText().toString());
        map.put("userName", et_user_name.getText().toString());
        map.put("userId", userId);
        map.put("id", vehicleId);
        // Engine and chassis numbers are not on this form and are always sent empty.
        map.put("engNumber", "");
        map.put("chaNumber", "");
        map.put("bindtype", bindtype);
        // The uploaded image names go in last under their slot keys; none of those keys are
        // written earlier, so nothing else is overwritten.
        map.putAll(images);
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.ADD_OR_UPDATE_VEHICLE, map, mHandler, HandlerConstant.ADD_OR_UPDATE_VEHICLE, true);
    }

    /**
     * 拍照返回：显示缩略图，存成文件后上传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled capture or a result without extras returns before anything is shown or
        // uploaded.
        if (resultCode != RESULT_OK || intent == null || intent.getExtras() == null) {
            return;
        }
        Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
        String key;
        switch (requestCode) {
            case REQUEST_DEV_A_CAR_IMAGE:
                key = "devACarImage";
                iv_takephoto_devACarImage.setImageBitmap(bitmap);
                break;
            case REQUEST_POSITION_IMAGE:
                key = "positionImage";
                iv_takephoto_positionImage.setImageBitmap(bitmap);
                break;
            case REQUEST_DRI_LICENSE_IMAGE:
                key = "driLicenseImage";
                iv_takephoto_driLicenseImage.setImageBitmap(bitmap);
                break;
            // An unknown request code returns here, before any file is written.
            default:
                return;
        }
        // The file name comes from the slot key, so retaking a photo for the same slot overwrites
        // the same cached file.
        File file = new File(getCacheDir(), key + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 90; on an IOException the method shows a toast and stops, so no
            // upload is sent.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            ToastUtils.showToast(this, "图片保存失败");
            return;
        }
        Map<String, String> map = MapUtils.getmap();
        // The upload sends the slot key mapped to the local file path; the names in the reply are
        // recorded in images by the UP_LOAD_IMAGE case.
        map.put(key, file.getAbsolutePath());
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.UP_LOAD_IMAGE, map, mHandler, HandlerConstant.UP_LOAD_IMAGE, true);
    }
}
