/*
 * Shows an alarm delivered by a JPush notification and lets the user file a handling note for it.
 * printBundle flattens the intent extras into a map of the JSON fields found under the EXTRA key.
 * init uses that map to fill the text views, and initMapData parses the extras again to place
 * alarm and current-position markers on aMap. Submitting posts the remark with the stored token
 * and the alarm's batch number, and the reply comes back through mHandler as message 6. The
 * toolbar back button, hardware back and a successful submit all clear the is_launchActivity flag,
 * open MainActivity and finish.
 */
package com.ixvafen.zycheguanjia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.ixvafen.zycheguanjia.base.BaseMapViewActivity;
import com.ixvafen.zycheguanjia.bean.UrlBean.JpushMsgBean;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveJpustActivity extends BaseMapViewActivity {

    /**
     * Submit button; its clicks reach onViewClicked through the binding class, which assigns every
     * bound field below once the layout is inflated.
     */
    @BindView(R.id.activity_receive_jpust_bt_dispose)
    Button activityReceiveJpustBtDispose;
    @BindView(R.id.activity_receive_jpust_iv_arrow)
    ImageView activityReceiveJpustIvArrow;
    @BindView(R.id.activity_receive_jpust_iv_vehicle_state)
    ImageView activityReceiveJpustIvVehicleState;
    @BindView(R.id.activity_receive_jpust_iv_vehicle_state2)
    ImageView activityReceiveJpustIvVehicleState2;
    @BindView(R.id.activity_receive_jpust_ll_disposer)
    LinearLayout activityReceiveJpustLlDisposer;
    @BindView(R.id.activity_receive_jpust_ll_outage_reason)
    LinearLayout activityReceiveJpustLlOutageReason;
    @BindView(R.id.activity_receive_jpust_ll_remark)
    LinearLayout activityReceiveJpustLlRemark;
    @BindView(R.id.activity_receive_jpust_tv_outage_reason)
    TextView activityReceiveJpustTvOutageReason;
    @BindView(R.id.activity_receive_jpust_tv_outage_reason2)
    TextView activityReceiveJpustTvOutageReason2;
    @BindView(R.id.activity_receive_jpust_tv_vehicle_state)
    TextView activityReceiveJpustTvVehicleState;
    @BindView(R.id.activity_receive_jpust_tv_devicename)
    TextView tv_devicename;
    @BindView(R.id.activity_receive_jpust_tv_car_num)
    TextView tv_car_num;
    @BindView(R.id.activity_receive_jpust_tv_cell_phone)
    TextView tv_cell_phone;
    @BindView(R.id.activity_receive_jpust_tv_warn_time)
    TextView tv_warn_time;
    @BindView(R.id.activity_receive_jpust_tv_address)
    TextView tv_address;
    @BindView(R.id.activity_receive_jpust_tv_login_name)
    TextView tv_login_name;
    /**
     * Remark typed by the user, sent as handlecontent; submission is refused while it is empty.
     */
    @BindView(R.id.activity_receive_jpust_et_remark)
    EditText et_remark;
    @BindView(R.id.activity_receive_jpust_tv_group_Name)
    TextView tv_group_Name;
    @BindView(R.id.activity_receive_jpust_tv_sn)
    TextView tv_sn;
    @BindView(R.id.activity_receive_jpust_tv_vin_num)
    TextView tv_vin_num;
    @BindView(R.id.activity_receive_jpust_tv_warn_name)
    TextView tv_warn_name;
    @BindView(R.id.activity_receive_jpust_tv_partner)
    TextView tv_partner;
    @BindView(R.id.activity_receive_jpust_tv_communicationTime)
    TextView tv_communicationTime;

    /**
     * Batch number of the alarm, taken from the batchnumber field of the push extras in initData
     * and sent as batchnum on submit; stays null if the push did not carry it.
     */
    private String batch_num;

    /**
     * Extras map rebuilt by initMapData and read there for the marker coordinates; onViewClicked
     * builds its own local map instead.
     */
    private Map<String, String> map;

    /**
     * Receives the POST result: what 6 matches the request code passed in onViewClicked, and
     * msg.obj must be an Integer for the cast to succeed.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only a result of 0 is treated as success; for any other value this callback shows
            // nothing and the screen stays open. Returning false lets the Handler's own
            // handleMessage run as well.
            if(msg.what == 6 && (int) msg.obj == 0){
                ToastUtils.showToast(ReceiveJpustActivity.this, "提交成功");
                Intent intent = new Intent(ReceiveJpustActivity.this, MainActivity.class);
                // Clears the flag before starting MainActivity, the same step taken on both back
                // paths.
                ShareParamUtils.putBooleanParam(ReceiveJpustActivity.this,"is_launchActivity",false);
                startActivity(intent);
                finish();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_receive_jpust;
    }

    @Override
    protected int getMapViewId() {
        return R.id.activity_receive_jpust_tmv;
    }

    @Override
    protected void init(Bundle state) {
        setTitle("报警处理");
        // The toolbar back button repeats the hardware-back steps: reset is_launchActivity, open
        // MainActivity, finish this screen.
        setBackBtnIsVisible(true, new MyOnclickListener() {
            @Override
            public void OnclickListener() {
                Intent intent = new Intent(ReceiveJpustActivity.this, MainActivity.class);
                ShareParamUtils.putBooleanParam(ReceiveJpustActivity.this,"is_launchActivity",false);
                startActivity(intent);
                finish();
            }
        });
        // Fills the alarm fields from the JSON extras; getExtras must not be null here, because
        // printBundle reads its key set directly.
        initData(printBundle(getIntent().getExtras()));
        // Shows the user name stored under user, or empty text if none was saved.
        tv_login_name.setText(ShareParamUtils.getStringParam(ReceiveJpustActivity.this,"user",""));
        String message = getIntent().getStringExtra("cn.jpush.android.MESSAGE");
        String extra = getIntent().getStringExtra("cn.jpush.android.MESSAGE");
        // The message payload, when present, is parsed into JpushMsgBean; the fields on screen
        // come from the extras instead.
        if (message != null) {
            Gson gson = new Gson();
            JpushMsgBean jpushMsgBean = gson.fromJson(message, JpushMsgBean.class);
        }

    }

    /**
     * Walks every key of the extras, logging each one, and returns only the fields of the JSON
     * object under cn.jpush.android.EXTRA, each converted to a string with optString. For an EXTRA
     * of {"sn":"A1","alertLat":"30.5"} the result maps sn to A1 and alertLat to 30.5; with no
     * EXTRA the map is empty.
     */
    private Map<String, String> printBundle(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // NOTIFICATION_ID and CONNECTION_CHANGE use their int and boolean getters, because
            // Bundle.getString returns null for values that are not strings.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty EXTRA adds nothing to the map or to the log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }
                // Malformed JSON throws from the constructor and is swallowed, so no fields are
                // added and the screen fields stay blank.
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Nested objects and numbers are stored in their string form, so callers
                        // always get String values.
                        map.put(myKey, json.optString(myKey));
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        // Logs the whole extras dump at error level under tag 1511.
        Log.e("1511", "sb:" + sb.toString());
        return map;
    }

    /*报警信息*/
    private void initData(Map<String, String> map) {
        // Keys missing from the push yield null, which TextView shows as empty text; batchnumber
        // is kept for submission rather than displayed.
        tv_sn.setText(map.get("sn"));
        tv_car_num.setText(map.get("carnumber"));
        tv_cell_phone.setText(map.get("phone"));
        tv_group_Name.setText(map.get("groupname"));
        tv_warn_name.setText(map.get("typename"));
        tv_warn_time.setText(map.get("alerttime"));
        batch_num = (map.get("batchnumber"));
        tv_partner.setText(map.get("partnername"));
        tv_devicename.setText(map.get("devicename"));
        tv_address.setText(map.get("address"));
        tv_vin_num.setText(map.get("vehicleid"));
        tv_communicationTime.setText(map.get("communicationTime"));
    }

    @Override
    protected void initMapData() {
        // Runs the base map setup before any markers are added to aMap.
        super.initMapData();
        map = printBundle(getIntent().getExtras());
        // Both coordinates must be non-empty, and text that is not a number makes parseDouble
        // throw NumberFormatException. Without them only a toast appears and the camera is not
        // moved.
        if (!TextUtils.isEmpty(map.get("alertLat")) && !TextUtils.isEmpty(map.get("alertLng"))) {
            // The alarm marker opens its info window at once, and the camera then centres on it at
            // zoom level 11.
            aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(map.get("alertLat")), Double.parseDouble(map.get("alertLng"))))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_alarm_position))
                    .title("告警地点"))
                    .showInfoWindow();
            // 将相机移到告警地点
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(map.get("alertLat")), Double.parseDouble(map.get("alertLng"))), 11));
        } else {
            ToastUtils.showToast(this, "没有告警地点");
        }

        // The current-position marker is added only when both newLat and newLng are present, and
        // the camera is not moved to it.
        if (!TextUtils.isEmpty(map.get("newLat")) && !TextUtils.isEmpty(map.get("newLng"))) {
            aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(map.get("newLat")), Double.parseDouble(map.get("newLng"))))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.fragment_position_query_dingwei_icon_blue))
                    .title("当前地点"));
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back is redirected to MainActivity; the event is still passed to super
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(ReceiveJpustActivity.this, MainActivity.class);
            ShareParamUtils.putBooleanParam(ReceiveJpustActivity.this,"is_launchActivity",false);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    @OnClick(R.id.activity_receive_jpust_bt_dispose)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_receive_jpust_bt_dispose:
                // Only an exactly empty string is rejected; a remark made only of spaces is still
                // submitted.
                if(!et_remark.getText().toString().equals("")) {
                    // Starts from the common parameter map from MapUtils, then adds the token
                    // saved at login, the alarm batch number and the remark.
                    Map<String, String> map = MapUtils.getmap();
                    map.put("tokenId", ShareParamUtils.getStringParam(ReceiveJpustActivity.this, "tokenId", ""));
                    map.put("batchnum", batch_num);
                    map.put("handlecontent", et_remark.getText().toString());
                    // Request code 6 ties the reply to the check in mHandler.
                    OkHttpPostUtils.okHttpPostRequest(ReceiveJpustActivity.this, UrlUtils.SAVE_HANDLE, map, mHandler, 6, true);
                }else {
                    ToastUtils.showToast(ReceiveJpustActivity.this,"备注不能为空");
                }
                break;
        }
    }
}
