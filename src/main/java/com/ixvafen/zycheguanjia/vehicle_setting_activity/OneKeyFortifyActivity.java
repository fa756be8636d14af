/*
 * Screen that arms or disarms a circular geofence for the current device in one step. A checkbox
 * switches the view between the arm state, which shows a radius spinner, and the disarm state. The
 * state label's text decides what the commit button posts: arming adds a fence around the
 * coordinates stored in shared preferences, and disarming deletes the fence whose id is stored
 * there. mHandler handles messages with what codes 37 and 38, the codes passed with the add and
 * delete requests; it updates the stored fence id and closes the screen.
 */
package com.ixvafen.zycheguanjia.vehicle_setting_activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.TopBaseBarActivity;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.Map;

/*
 一键设防
 */
public class OneKeyFortifyActivity extends TopBaseBarActivity {

    @BindView(R.id.activity_one_key_fortify_cb)
    CheckBox cb;
    @BindView(R.id.activity_one_key_fortify_tv_no_fortify)
    TextView tv_no_fortify;
    @BindView(R.id.activity_one_key_fortify_sp)
    Spinner sp;
    @BindView(R.id.activity_one_key_fortify_ll_fortify)
    LinearLayout ll_fortify;
    @BindView(R.id.activity_one_key_fortify)
    LinearLayout activityOneKeyFortify;
    @BindView(R.id.activity_one_key_fortify_tv_state)
    TextView tv_state;
    /**
     * Every message, whatever its what code, first sets the DeFenceIsNeedRequire preference to
     * "Need" before the switch runs.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ShareParamUtils.putStringParam(OneKeyFortifyActivity.this, "DeFenceIsNeedRequire", "Need");
            switch (msg.what) {
                case 37:
                    ToastUtils.showToast(OneKeyFortifyActivity.this, "设防成功");
                    String s = (String) msg.obj;
                    // The message object is taken as the new fence id. Storing it lets a later
                    // disarm send it and makes a later arm attempt get refused.
                    ShareParamUtils.putStringParam(OneKeyFortifyActivity.this, "defenceid", s);
                    finish();
                    break;
                case 38:
                    ToastUtils.showToast(OneKeyFortifyActivity.this, "撤防成功");
                    // Clearing the stored id lets the next arm request go through.
                    ShareParamUtils.putStringParam(OneKeyFortifyActivity.this, "defenceid", "");
                    finish();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_one_key_fortify;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("一键设防");
        setBackBtnIsVisible(true);
        // Index 2 of the activity_one_key_fortify_meter array becomes meter once the spinner
        // reports its selection to the listener set below, after meters is loaded.
        sp.setSelection(2);
        meters = getResources().getStringArray(R.array.activity_one_key_fortify_meter);
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected string is sent unchanged as circle.redius, and it stays null until
                // a selection is reported.
                meter = meters[position];
                Log.e("1511", "meter:" + meter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tv_state text doubles as the mode flag that onViewClicked compares, so these
                // strings must match the ones checked there exactly.
                if (isChecked) {
                    ll_fortify.setVisibility(View.VISIBLE);
                    tv_no_fortify.setVisibility(View.GONE);
                    tv_state.setText("设防状态");
                } else {
                    ll_fortify.setVisibility(View.GONE);
                    tv_no_fortify.setVisibility(View.VISIBLE);
                    tv_state.setText("撤防状态");
                }
            }
        });
    }

    String[] meters;
    private String meter;

    /**
     * Posts a token-only request to BASE_URL2 with code 39. mHandler's switch has no case for 39,
     * so for that code only the preference flag gets set.
     */
    private void requestDatas() {
        Map<String, String> map1 = MapUtils.getmap();
        map1.put("tokenId",ShareParamUtils.getStringParam(this, "tokenId", ""));
        OkHttpPostUtils.okHttpPostRequest(OneKeyFortifyActivity.this, UrlUtils.BASE_URL2, map1, mHandler, 39, true);
    }

    @OnClick(R.id.activity_one_key_fortify_bt_commit)
    public void onViewClicked() {
        if (tv_state.getText().toString().equals("设防状态")) {
            Log.e("1511", "meter:" + meter);
            Map<String, String> map1 = MapUtils.getmap();
            map1.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
            String id = ShareParamUtils.getStringParam(this, "defenceid", "");
            // An empty stored id means no fence is recorded, so a fence with fenceType 3 and
            // mindType 2 is added, centred on the stored circle.lng and circle.lat with the
            // spinner radius. Otherwise the user is told to disarm first.
            if (id.equals("")) {
            map1.put("fenceType", "3");
            map1.put("desc", "一键设防");
            map1.put("mindType", "2");
            map1.put("gsmsn", ShareParamUtils.getStringParam(this, "sn", ""));
            map1.put("circle.lng", ShareParamUtils.getStringParam(this, "circle.lng", ""));
            map1.put("circle.lat", ShareParamUtils.getStringParam(this, "circle.lat", ""));
            map1.put("circle.redius", meter);
            OkHttpPostUtils.okHttpPostRequest(OneKeyFortifyActivity.this, UrlUtils.ADD_USER_FENCE, map1, mHandler, 37, true);
            }else{
                ToastUtils.showToast(this, "该设备已经设防，请先撤防");
            }
        }else {
            Log.e("1511", "meter:" + meter);
            Map<String, String> map1 = MapUtils.getmap();
            map1.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
            String id  = ShareParamUtils.getStringParam(this, "defenceid", "");
            // The stored id is sent as is, even when it is empty.
            map1.put("fenceId",id);
            OkHttpPostUtils.okHttpPostRequest(OneKeyFortifyActivity.this,UrlUtils.DELECT_FENCE,map1,mHandler,38,true);
        }

    }
}
