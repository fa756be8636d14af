/*
 * Shows the login form, refills it from saved values, sends a login request and then opens either
 * the main screen or a live-track screen for one device, depending on the reply. Each network
 * reply from OkHttpPostUtils comes back through mHandler, keyed by msg.what: 0 for the login
 * request, 39 for the device query and LOGIN_FAIL (-1) for a message to show as a toast. A login
 * reply with arg1 of 0 chains into requireOneDeviceDatas. That reply then stores the first
 * device's details in ShareParamUtils and starts RealTimeTrajectoryActivity. Any other arg1 goes
 * straight to MainActivity. The checkbox state, user name and password pass between launches
 * through ShareParamUtils keys.
 */
package com.ixvafen.zycheguanjia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixvafen.zycheguanjia.bean.DeviceBean.QryDeviceData;
import com.ixvafen.zycheguanjia.bean.TrackInfo;
import com.ixvafen.zycheguanjia.mvp.iView.LoginView;
import com.ixvafen.zycheguanjia.mvp.presenter.impl.LoginPresenter;
import com.ixvafen.zycheguanjia.utils.HandlerConstant;
import com.ixvafen.zycheguanjia.utils.KeyboardPatchUtils;
import com.ixvafen.zycheguanjia.utils.MD5Utils;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Map;

public class LoginActivity extends TopBaseBarActivity implements LoginView {

    private EditText et_userName, et_passWord;

    /**
     * 记住密码的点击事件
     */
    private CheckBox mCheckBox;
    private LinearLayout ll_test;

    /**
     * LoginPresenter
     */
    LoginPresenter loginPresenter;
    KeyboardPatchUtils keyboardPatchUtils;
    /**
     * Captured when the activity is built, so code inside the handler callback can pass the
     * activity as a Context; there, this refers to the anonymous Callback.
     */
    private Context context = this;
    private String TAG = "LoginActivity";
    Intent intent;
    Bundle bundle;
    /**
     * For this what code, msg.obj holds the text to show; a null or empty text falls back to a
     * fixed error toast.
     */
    private static final int LOGIN_FAIL = -1;
    /**
     * 退出应用
     */
    private long oldMillis;
    /**
     * Copied from the form on each valid button press, just before the request is sent.
     */
    private String userName, passWord;
    /**
     * For this what code, msg.obj is a Map holding four lists that are copied into bundle.
     */
    private final int GET_HIGHRISKALARMINFO_DATAS_SUCCESS = 2;
    /**
     * Built with the looper of the thread that creates the activity, the main thread, so every
     * case may touch views and start activities directly. Returning false lets Handler's own
     * handleMessage run after this callback.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            QryDeviceData datas;
            Map<String, Object> map;
            if (this != null) {
                switch (msg.what) {
                    case LOGIN_FAIL:
                        String error = (String) msg.obj;
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtils.showToast(LoginActivity.this, error);
                        } else {
                            ToastUtils.showToast(LoginActivity.this, "登录错误！");
                        }
                        break;
                    // arg1 is set by OkHttpPostUtils. A value of 0 fetches one device's data and
                    // waits for what 39. Any other value opens MainActivity with no extras and
                    // closes the login screen.
                    case 0:
                        if (msg.arg1 == 0) {
                            requireOneDeviceDatas();
                        } else {
                            intent = new Intent(LoginActivity.this, MainActivity.class);
                            ToastUtils.showToast(LoginActivity.this, "登录成功");
                            startActivity(intent);
                            finish();
                        }
                        break;
                    // Expects the intent and bundle fields to be set before this message arrives;
                    // this case does not create them. It only fills bundle with the four lists,
                    // sets is_launchActivity to true and starts that intent.
                    case GET_HIGHRISKALARMINFO_DATAS_SUCCESS:
                        map = (Map<String, Object>) msg.obj;
                        bundle.putParcelableArrayList("cutOffList", (ArrayList<? extends Parcelable>) map.get("cutOffList"));
                        bundle.putParcelableArrayList("outOfFenceList", (ArrayList<? extends Parcelable>) map.get("outOfFenceList"));
                        bundle.putParcelableArrayList("repeatPledgeList", (ArrayList<? extends Parcelable>) map.get("repeatPledgeList"));
                        bundle.putParcelableArrayList("longStopList", (ArrayList<? extends Parcelable>) map.get("longStopList"));
                        ShareParamUtils.putBooleanParam(LoginActivity.this, "is_launchActivity", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                        break;
                    // Reply to requireOneDeviceDatas. Only the first entry of the returned list is
                    // used. With an empty list nothing is stored and the login screen stays open.
                    case 39:
                        datas = (QryDeviceData) msg.obj;
                        Log.e("1511", "    is null:" + (datas == null) + "----datass.getdata is null:" + datas.getData().size() + "count:" + datas.getPage().getCounts());
                        if (datas.getData().size() > 0) {
                            QryDeviceData.DataBean dataBean = (QryDeviceData.DataBean) datas.getData().get(0);
                            ShareParamUtils.putStringParam(context, "sn", dataBean.getSn());
                            ShareParamUtils.putStringParam(context, "vId", dataBean.getvId());
                            // An empty device name falls back to the sn as the stored display
                            // value.
                            if (dataBean.getDevicename().equals("")) {
                                ShareParamUtils.putStringParam(context, "nameAndIdnum", dataBean.getSn());
                            } else {
                                ShareParamUtils.putStringParam(context, "nameAndIdnum", dataBean.getDevicename());
                            }
                            Map<String, String> requestMap = MapUtils.getmap();
                            requestMap.put("tokenId", ShareParamUtils.getStringParam(context, "tokenId", ""));
                            requestMap.put("sn", dataBean.getSn());
                            ShareParamUtils.putStringParam(context, "connectType", dataBean.getConnectedtype());
                            ShareParamUtils.putIntParam(context, "IsObd", dataBean.getIsObd());
                            ShareParamUtils.putStringParam(context, "gpstime", dataBean.getGpstime());
                            ShareParamUtils.putStringParam(context, "Sn_id", dataBean.getId());
                            ShareParamUtils.putStringParam(context, "cur_isOnlinevIds", "5");
                            String str = dataBean.getLocationType();
                            ShareParamUtils.putStringParam(context, "locationType", str);
                            ShareParamUtils.putStringParam(context, "defenceid", dataBean.getDeFenceid());
                            ShareParamUtils.putStringParam(context, "objectState", dataBean.getVehicleState());
                            ShareParamUtils.putStringParam(context, "objectStateColor", dataBean.getObjectStete());
                            // The track screen gets a one-point list built from the device's last
                            // reported position, time, speed and connection type, plus an empty
                            // snList.
                            ArrayList<TrackInfo> trackInfos = new ArrayList<>();
                            TrackInfo trackInfo = new TrackInfo();
                            Log.e("1555", "----------vid:" + dataBean.getvId());
                            ShareParamUtils.putStringParam(context, "vId", dataBean.getvId());
                            trackInfo.setLat(dataBean.getLat());
                            trackInfo.setLng(dataBean.getLng());
                            trackInfo.setTime(dataBean.getGpstime());
                            trackInfo.setSpeed(dataBean.getSpeed());
                            trackInfo.setConnectedtype(dataBean.getConnectedtype());
                            trackInfo.setCreateTime(dataBean.getCommunicationTime());
                            trackInfos.add(trackInfo);
                            // This local intent hides the intent field, which stays unchanged.
                            Intent intent = new Intent(context, RealTimeTrajectoryActivity.class);
                            intent.putParcelableArrayListExtra("trackInfos", trackInfos);
                            intent.putParcelableArrayListExtra("snList", new ArrayList<>());
                            startActivity(intent);
                            finish();
                        }
                        break;
                    default:
                        break;
                }
            }
            return false;
        }
    });


    /**
     * Sends the tokenId and sn saved in ShareParamUtils, each an empty string when absent; the
     * reply reaches mHandler with what 39.
     */
    private void requireOneDeviceDatas() {
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        map.put("sn", ShareParamUtils.getStringParam(this, "sn", ""));
        Log.e("1511", "sn:" + map.get("sn"));
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.QRY_DEVICE_DATA, map, mHandler, 39, true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This activity is passed twice, as Context and as the LoginView whose loginSuccess closes
        // the screen.
        loginPresenter = new LoginPresenter(this, this);
        setTitle("用户登录");
        //获取服务器上的最新版本号，首页据此提示更新
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.Get_ANDROID_VERSION, MapUtils.getmap(), mHandler, HandlerConstant.Get_ANDROID_VERSION, false);

        et_userName = (EditText) findViewById(R.id.activity_login_et_userName);
        et_passWord = (EditText) findViewById(R.id.activity_login_et_passWord);
        mCheckBox = (CheckBox) findViewById(R.id.activity_login_checkbox);
        // Remember-password is checked by default on first run, and writing the value straight
        // back makes sure the key exists with that value.
        mCheckBox.setChecked(ShareParamUtils.getBooleanParam(LoginActivity.this, "check_box_state", true));
        ShareParamUtils.putBooleanParam(LoginActivity.this, "check_box_state", mCheckBox.isChecked());

        ll_test = (LinearLayout) findViewById(R.id.testll);

        // Saved user and password refill the form only while the box is checked. BtnClick saves an
        // empty password whenever the box is unchecked at login, so such a login also clears the
        // saved one.
        if (ShareParamUtils.getBooleanParam(LoginActivity.this, "check_box_state")) {
            mCheckBox.setChecked(ShareParamUtils.getBooleanParam(LoginActivity.this, "check_box_state"));
            et_userName.setText(ShareParamUtils.getStringParam(LoginActivity.this, "user", ""));
            et_passWord.setText(ShareParamUtils.getStringParam(LoginActivity.this, "password", ""));
        }

        // Only the flag is saved on toggle; the stored password changes at the next login.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ShareParamUtils.putBooleanParam(LoginActivity.this, "check_box_state", isChecked);

            }
        });
    }


    /**
     * Holds the last value set by setAlipay; 0 until then.
     */
    int code;

    /**
     * An empty string sets -999 and an Integer sets its value; any other object leaves code as it
     * was. For example, setAlipay(7) gives 7 and setAlipay("x") keeps the prior value. A null
     * argument throws NullPointerException at the equals call.
     */
    public void setAlipay(Object aliPay) {
        if (aliPay.equals("")) {
            code = -999;
        } else {
            if (aliPay instanceof Integer) {
                Integer integer = (Integer) aliPay;
                code = (integer != null) ? integer.intValue() : -1;
            }
        }
        Log.e("1511", "a:" + code);
    }

    /**
     * Clears old errors first, then checks the user name before the password. It stops at the
     * first empty field, putting an error on it and moving focus there.
     */
    public void BtnClick(View view) {
        ClearFocus();
        if (TextUtils.isEmpty(et_userName.getText().toString())) {
            et_userName.setError("用户名不能为空！");
            et_userName.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(et_passWord.getText().toString())) {
            et_passWord.setError("密码不能为空！");
            et_passWord.requestFocus();
            return;
        }
        passWord = et_passWord.getText().toString();
        userName = et_userName.getText().toString();
        ShareParamUtils.putStringParam(LoginActivity.this, "user", userName);
        // The user name is always saved. The password is saved only when remember-password is
        // checked; otherwise an empty string replaces any saved one.
        ShareParamUtils.putStringParam(LoginActivity.this, "password", mCheckBox.isChecked() ? passWord : "");
        Map<String, String> map = MapUtils.getmap();
        map.put("useraccount", userName);
        // The request carries MD5Encrypt applied twice: the digest of the password is itself
        // hashed again. The reply arrives in mHandler with what 0.
        map.put("userpwd", MD5Utils.MD5Encrypt(MD5Utils.MD5Encrypt(passWord)));
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.ADMIN_LOGIN, map, mHandler, 0, true);

    }

    /**
     * Removes focus and error marks from both fields so messages from an earlier press do not
     * linger.
     */
    public void ClearFocus() {
        et_userName.clearFocus();
        et_passWord.clearFocus();
        et_userName.setError(null);
        et_passWord.setError(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This branch does not test keyCode, so any key pops the fragment back stack while it is
        // non-empty and StatisticsFragmentItem_is_show is true.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 && ShareParamUtils.getBooleanParam(LoginActivity.this, "StatisticsFragmentItem_is_show")) {
            getSupportFragmentManager().popBackStack();
            return false;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                long newMillis = System.currentTimeMillis();
                // Two back presses within 3000 ms end the process through System.exit. For
                // example, presses at 10,000 and 12,500 ms differ by 2,500, which exits. A gap of
                // 3,500 only shows the toast again and restarts the window. oldMillis starts at 0,
                // so the first press only warns.
                if (newMillis - oldMillis <= 3000L) {
                    System.exit(0);
                    return true;
                } else {
                    oldMillis = newMillis;
                    ToastUtils.showToast(LoginActivity.this, "再按一次退出程序");
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * LoginView callback; closing the screen is all it does.
     */
    @Override
    public void loginSuccess() {
        // 销毁登录页
        finish();
    }
}
