/*
 * Asks whether the listed devices or vehicles should move to a new account name and, on a button
 * tap, either posts an update or closes. The origin passed as type_from picks the path.
 * "SnDataActivity" posts the device form with reply code 55, and any other value posts the vehicle
 * form with reply code 60. mHandler receives the reply, shows a toast, sets two refresh flags in
 * shared preferences and opens RealTimeTrajectoryActivity. Every request field is read from the
 * launching intent, which therefore has to carry the extras each path uses.
 */
package com.ixvafen.zycheguanjia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.zycheguanjia.bean.TrackInfo;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVehicleDevice;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVehicls;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Map;

public class ChangeUserNameFromSnDataActivity extends TopBaseBarActivity {

    @BindView(R.id.activity_change_user_name_from_sn_data_tv_alarm)
    TextView tv_alarm;
    @BindView(R.id.activity_change_user_name_from_sn_data_tv_userName)
    TextView tv_userName;
    @BindView(R.id.activity_change_user_name_from_sn_data_tv_carNumber)
    TextView tv_carNumber;

    @BindView(R.id.activity_change_user_name_from_sn_data_btn_modify)
    Button activityChangeUserNameFromSnDataBtnModify;
    @BindView(R.id.activity_change_user_name_from_sn_data_btn_jiebang)
    Button activityChangeUserNameFromSnDataBtnJiebang;
    @BindView(R.id.activity_change_user_name_from_sn_data_btn_dismiss)
    Button activityChangeUserNameFromSnDataBtnDismiss;
    @BindView(R.id.activity_change_user_name_from_sn_data)
    LinearLayout activityChangeUserNameFromSnData;
    @BindView(R.id.activity_change_user_name_from_sn_data_lv)
    ListView lv;


    /**
     * Passed to both request builders. Modify and unbind send requests that differ only in
     * bindtype, while dismiss closes the screen without sending anything.
     */
    private static final int FLAG_MODIFY = 0x01;//修改
    private static final int FLAG_JIEBANG = 0x02;//解绑
    private static final int FLAG_DISMISS = 0x03;//直接退出

    /**
     * Replaced in initData by the intent's type_from extra. "SnDataActivity" selects the device
     * path and every other value selects the vehicle path.
     */
    private String type_from = "";
    /**
     * Device list from the intent, shown in lv. It must be non-null because the adapter calls
     * size() on it.
     */
    ArrayList<GetVehicleDevice.DataBean> getVehicleDeviceData;
    private GetVehicls.DataBean getVehiclsData;

    /**
     * 逻辑处理
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        // The callback is created while the activity is constructed, so it runs on that thread's
        // looper. Code 55 answers the device request and 60 the vehicle request, and both set
        // PositionQueryFragmentNeedRefresh and VehicleFragmentNeedRefresht to "true". Readers of
        // those flags must use the same keys, spelled exactly as written. Other codes are ignored,
        // and returning false lets the Handler's own handleMessage run as well.
        @Override
        public boolean handleMessage(Message msg) {
            if(null!=ChangeUserNameFromSnDataActivity.this){
                switch (msg.what) {
                    //修改设备信息
                    case 55:
                        ToastUtils.showToast(ChangeUserNameFromSnDataActivity.this, "修改成功");
                        ShareParamUtils.putStringParam(ChangeUserNameFromSnDataActivity.this,
                                "PositionQueryFragmentNeedRefresh", "true");
                        ShareParamUtils.putStringParam(ChangeUserNameFromSnDataActivity.this,
                                "VehicleFragmentNeedRefresht", "true");
                        startTrajectory();

                        break;
                    //修改车辆信息
                    case 60:
                        ToastUtils.showToast(ChangeUserNameFromSnDataActivity.this, "修改成功");
                        ShareParamUtils.putStringParam(ChangeUserNameFromSnDataActivity.this,
                                "PositionQueryFragmentNeedRefresh", "true");
                        ShareParamUtils.putStringParam(ChangeUserNameFromSnDataActivity.this,
                                "VehicleFragmentNeedRefresht", "true");
                        startTrajectory();
                        break;
                }
            }

            return false;
        }
    });
    /**
     * 位置页读取trackInfos和snList，这里没有位置数据，给空列表，由位置页按设备号刷新
     */
    private void startTrajectory() {
        // The trajectory screen starts with empty track and device lists. This activity does not
        // finish, so it stays beneath on the back stack.
        Intent intent = new Intent(this, RealTimeTrajectoryActivity.class);
        intent.putParcelableArrayListExtra("trackInfos", new ArrayList<TrackInfo>());
        intent.putParcelableArrayListExtra("snList", new ArrayList<GetVehicls.DataBean.snDataBean>());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_change_user_name_from_sn_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("资料修改");
        setBackBtnIsVisible(true);
        getDataFromIntent();

    }

    /**
     * type_from must be present, because equals is called on it directly. The partnername extra is
     * inserted twice into the prompt. With "SnDataActivity" the user name and plate come from the
     * parcelable getVehiclsData, and with "AddVehicleActivity" they come from plain string extras.
     * Any other origin leaves both fields as the layout defines them.
     */
    private void initData() {
        type_from = getIntent().getStringExtra("type_from");

        getVehicleDeviceData = getIntent().getParcelableArrayListExtra("getVehicleDeviceData");

        tv_alarm.setText("由于改变账号名称为" + getIntent().getStringExtra("partnername") + ",是否将以下设备或车辆更换为" + getIntent().getStringExtra("partnername") + "?");

        lv.setAdapter(new MyAdapter(getVehicleDeviceData));
        if (type_from.equals("SnDataActivity")) {
            getVehiclsData = (GetVehicls.DataBean) getIntent().getParcelableExtra("getVehiclsData");
            tv_userName.setText(getVehiclsData.getUserName());
            tv_carNumber.setText(getVehiclsData.getCarNumber());

        } else if (type_from.equals("AddVehicleActivity")) {
            tv_userName.setText(getIntent().getStringExtra("userName"));
            tv_carNumber.setText(getIntent().getStringExtra("carNumber"));

        }


    }


    public void getDataFromIntent() {
        initData();

    }

    @OnClick({R.id.activity_change_user_name_from_sn_data_btn_modify, R.id.activity_change_user_name_from_sn_data_btn_jiebang, R.id.activity_change_user_name_from_sn_data_btn_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_change_user_name_from_sn_data_btn_modify:
                if (type_from.equals("SnDataActivity")) {
                    requireDataFromSnData(FLAG_MODIFY);
                } else {
                    requireDataFromAddVehicle(FLAG_MODIFY);

                }

                break;
            case R.id.activity_change_user_name_from_sn_data_btn_jiebang:
                if (type_from.equals("SnDataActivity")) {
                    requireDataFromSnData(FLAG_JIEBANG);
                } else {
                    requireDataFromAddVehicle(FLAG_JIEBANG);
                }
                break;
            case R.id.activity_change_user_name_from_sn_data_btn_dismiss:
                if (type_from.equals("SnDataActivity")) {
                    requireDataFromSnData(FLAG_DISMISS);
                } else {
                    requireDataFromAddVehicle(FLAG_DISMISS);
                }
                break;
        }
    }

    /**
     * Builds the vehicle add-or-update form from intent extras plus the stored tokenId, which
     * defaults to an empty string. It then posts the form with reply code 60. Modify sends
     * bindtype "0" and unbind sends "1". Dismiss only finishes, even though the map has already
     * been filled.
     */
    private void requireDataFromAddVehicle(int flag) {
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        map.put("carNumber", getIntent().getStringExtra("carNumber"));
        map.put("vinNumber", getIntent().getStringExtra("vinNumber"));

        map.put("brand", getIntent().getStringExtra("brand"));
        map.put("carType", getIntent().getStringExtra("carType"));
        map.put("partnerId", getIntent().getStringExtra("partnerId"));


        // A groupId of "-1" means no group, so the key is left out. The extra must exist because
        // equals is called on it.
        if (!getIntent().getStringExtra("groupId").equals("-1")) {
            map.put("groupId", getIntent().getStringExtra("groupId"));

        }


        map.put("userPhone", getIntent().getStringExtra("userPhone"));
        map.put("userName", getIntent().getStringExtra("userName"));

        map.put("userId", getIntent().getStringExtra("userId"));
        map.put("id", getIntent().getStringExtra("id"));
        // Engine and chassis numbers are always sent empty.
        map.put("engNumber", "");
        map.put("chaNumber", "");


        switch (flag) {
            case FLAG_MODIFY:
                map.put("bindtype", "0");
                OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.ADD_OR_UPDATE_VEHICLE, map, mHandler, 60, true);
                break;
            case FLAG_JIEBANG:
                map.put("bindtype", "1");

                OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.ADD_OR_UPDATE_VEHICLE, map, mHandler, 60, true);

                break;
            case FLAG_DISMISS:
                finish();
                break;
        }

    }

    /**
     * Same pattern for the device form: token plus device fields from the intent, posted to
     * SAVE_OR_UPDATE_DEVICE with reply code 55. Modify sends bindtype "0" and unbind sends "1",
     * while dismiss only finishes.
     */
    private void requireDataFromSnData(int flag) {


        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));

        map.put("devicename", getIntent().getStringExtra("devicename"));
        map.put("typeid", getIntent().getStringExtra("typeid"));
        map.put("id", getIntent().getStringExtra("id"));
        map.put("partnerid", getIntent().getStringExtra("partnerid"));

        map.put("vehicleid", getIntent().getStringExtra("vehicleid"));
        map.put("sn", getIntent().getStringExtra("sn"));

        switch (flag) {
            case FLAG_MODIFY:

                map.put("bindtype", "0");
                OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.SAVE_OR_UPDATE_DEVICE, map, mHandler, 55, true);
                break;
            case FLAG_JIEBANG:

                map.put("bindtype", "1");
                OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.SAVE_OR_UPDATE_DEVICE, map, mHandler, 55, true);

                break;
            case FLAG_DISMISS:
                finish();
                break;
        }


    }


    /**
     * Read-only adapter over the device beans. It holds the very list it is given, not a copy.
     */
    class MyAdapter extends BaseAdapter {
        private ArrayList<GetVehicleDevice.DataBean> getVehicleDeviceData;

        public MyAdapter(ArrayList<GetVehicleDevice.DataBean> getVehicleDeviceData) {
            this.getVehicleDeviceData = getVehicleDeviceData;
        }

        @Override
        public int getCount() {
            return getVehicleDeviceData.size();
        }

        @Override
        public Object getItem(int position) {
            return getVehicleDeviceData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(ChangeUserNameFromSnDataActivity.this)
                        .inflate(R.layout.change_user_name_from_sn_data_activity_lv_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_devicename.setText(getVehicleDeviceData.get(position).getDevicename());
            holder.tv_imei.setText(getVehicleDeviceData.get(position).getImei());
            holder.tv_type.setText(getVehicleDeviceData.get(position).getTypecode());
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.activity_change_user_name_from_sn_data_lv_tv_devicename)
            TextView tv_devicename;
            @BindView(R.id.activity_change_user_name_from_sn_data_lv_tv_imei)
            TextView tv_imei;
            @BindView(R.id.activity_change_user_name_from_sn_data_lv_tv_type)
            TextView tv_type;

            /**
             * Binding fills the three fields from the row view through the generated ViewHolder
             * binding.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
