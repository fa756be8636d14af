/*
 * Shows a vehicle's settings page and turns taps on its rows into actions. onViewCreated reads the
 * pattern data from the arguments and the stored connectType, then shows either the active or the
 * passive device row. Most command rows call requestDatas with a VehicleSettingActivity flag, and
 * a reply that mHandler receives as GET_DEV_ORDER opens the pass-back interval screen with its
 * GetDevOrderBean. The fence and one-key fortify rows start activities directly. The SMS row posts
 * tokenId and sn to GET_PHONE_PUSH; the reply opens MsgSettingActivity with the merged alarm map
 * from getAlert. The @BindView fields are usable only between the bind in onCreateView and the
 * unbind in onDestroyView.
 */
package com.ixvafen.zycheguanjia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.VehicleSettingActivity;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDevOrderBean;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDevicePatternType;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetPhonePush;
import com.ixvafen.zycheguanjia.utils.HandlerConstant;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;
import com.ixvafen.zycheguanjia.vehicle_setting_activity.GeoFence_District_Activity;
import com.ixvafen.zycheguanjia.vehicle_setting_activity.MsgSettingActivity;
import com.ixvafen.zycheguanjia.vehicle_setting_activity.OneKeyFortifyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 车辆设置（RealTimeTrajectoryActivity 的设置页）：指令设置、一键设防、电子围栏、短信设置
 */
public class VehicleSettingFragment extends Fragment {
    /**
     * The message what that mHandler handles by opening the pass-back interval screen with the
     * GetDevOrderBean in msg.obj.
     */
    private static final int GET_DEV_ORDER = 555;

    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.fragment_vehicle_setting_ll_one_key_fortify)
    LinearLayout ll_one_key_fortify;
    @BindView(R.id.fragment_vehicle_setting_ll_pass_back_interval)
    LinearLayout ll_pass_back_interval;
    @BindView(R.id.fragment_vehicle_setting_ll_fuel_cut_and_outage)
    LinearLayout ll_fuel_cut_and_outage;
    @BindView(R.id.fragment_vehicle_setting_ll_single_call_the_roll)
    LinearLayout ll_single_call_the_roll;
    @BindView(R.id.fragment_vehicle_setting_ll_restart_device)
    LinearLayout ll_restart_device;
    @BindView(R.id.fragment_vehicle_setting_ll_active_device)
    LinearLayout ll_active_device;
    @BindView(R.id.fragment_vehicle_setting_ll_rouse_dormant)
    LinearLayout ll_rouse_dormant;
    @BindView(R.id.fragment_vehicle_setting_ll_trace_pattern)
    LinearLayout ll_trace_pattern;
    @BindView(R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting)
    LinearLayout ll_multipoint_pass_back_parm_setting;
    @BindView(R.id.fragment_vehicle_setting_ll_weekend_mode)
    LinearLayout ll_weekend_mode;
    @BindView(R.id.fragment_vehicle_setting_ll_gps_lacation_switch)
    LinearLayout ll_gps_lacation_switch;
    @BindView(R.id.fragment_vehicle_setting_ll_wifi_lacation_switch)
    LinearLayout ll_wifi_lacation_switch;
    @BindView(R.id.fragment_vehicle_setting_ll_work_pattern_search)
    LinearLayout ll_work_pattern_search;
    @BindView(R.id.fragment_vehicle_setting_ll_anti_dismantle_mode_setting)
    LinearLayout ll_anti_dismantle_mode_setting;
    @BindView(R.id.fragment_vehicle_setting_ll_passive_device)
    LinearLayout ll_passive_device;
    @BindView(R.id.fragment_vehicle_setting_ll_msg_setting)
    LinearLayout ll_msg_setting;
    @BindView(R.id.fragment_vehicle_setting_lv)
    ListView orderSettingLV;
    @BindView(R.id.fragment_setting_st_one_device_switch)
    Switch st_one_device_switch;
    @BindView(R.id.fragment_setting_ll_one_device_switch)
    LinearLayout ll_one_device_switch;
    @BindView(R.id.fragment_vehicle_setting_ll_one_device_setting)
    LinearLayout ll_one_device_setting;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound views
     * and their click listeners.
     */
    Unbinder unbinder;

    /**
     * 设备型号数据，由 RealTimeTrajectoryActivity 以参数 "getDevicePatternType.getData" 传入
     */
    private ArrayList<GetDevicePatternType.DataBean> patternTypeDatas;
    private String connectType; // "0" 主动设备，其他为被动设备

    /**
     * Created with a Callback on the looper of the thread that constructs the fragment, so both
     * reply cases below run on that thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A reply can arrive after the fragment has left its activity; with no activity there
            // is nothing to start a screen from, so the message is dropped.
            if (getActivity() == null) {
                return false;
            }
            switch (msg.what) {
                case GET_DEV_ORDER: // 指令查询成功
                    // The cast assumes whoever sent what GET_DEV_ORDER put a GetDevOrderBean in
                    // msg.obj.
                    VehicleSettingActivity.startPassBackIntervalActivity(getActivity(), (GetDevOrderBean) msg.obj);
                    break;
                case HandlerConstant.GET_PHONE_PUSH: // 短信设置
                    GetPhonePush getPhonePush = (GetPhonePush) msg.obj;
                    Intent intent = new Intent(getActivity(), MsgSettingActivity.class);
                    // The alarm names and values come from the pattern data passed in the
                    // arguments, and the current SMS settings come from the reply.
                    intent.putExtra("alert", getAlert());
                    intent.putExtra("data", getPhonePush.getData());
                    startActivity(intent);
                    break;
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are optional; without them patternTypeDatas stays null and getAlert
        // returns an empty map.
        if (getArguments() != null) {
            patternTypeDatas = getArguments().getParcelableArrayList("getDevicePatternType.getData");
        }
        // An empty default counts as passive: connectType "0" shows only the active row, while ""
        // or "1" shows only the passive row.
        connectType = ShareParamUtils.getStringParam(getActivity(), "connectType", "");
        if (connectType.equals("0")) { // 主动
            ll_active_device.setVisibility(View.VISIBLE);
            ll_passive_device.setVisibility(View.GONE);
        } else { // 被动
            ll_active_device.setVisibility(View.GONE);
            ll_passive_device.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查询设备当前某一工作模式的设置，回复到 mHandler 的 555
     */
    private void requestDatas(String work_pattern) {
        VehicleSettingActivity.requestDatas(getActivity(), connectType, work_pattern, mHandler);
    }

    /**
     * 设备型号的报警项（名称 -> 值），交给短信设置界面
     */
    private HashMap<String, String> getAlert() {
        // The maps are merged in list order, so when two patterns share an alarm name, the later
        // pattern's value wins. With no data, or no alarms, the result is an empty map, never
        // null.
        HashMap<String, String> alert = new HashMap<>();
        if (patternTypeDatas != null) {
            for (GetDevicePatternType.DataBean dataBean : patternTypeDatas) {
                if (dataBean.getAlert() != null) {
                    alert.putAll(dataBean.getAlert());
                }
            }
        }
        return alert;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if it is called twice, which cannot happen here because onDestroyView runs
        // once for each view created.
        unbinder.unbind();
    }

    /**
     * Only ids listed here get a click listener; a listed id with no case below is a tap that does
     * nothing.
     */
    @OnClick({R.id.fragment_vehicle_setting_ll_one_key_fortify, R.id.fragment_vehicle_setting_ll_pass_back_interval, R.id.fragment_vehicle_setting_ll_fuel_cut_and_outage, R.id.fragment_vehicle_setting_ll_single_call_the_roll, R.id.fragment_vehicle_setting_ll_restart_device, R.id.fragment_vehicle_setting_ll_rouse_dormant, R.id.fragment_vehicle_setting_ll_trace_pattern, R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting, R.id.fragment_vehicle_setting_ll_weekend_mode, R.id.fragment_vehicle_setting_ll_gps_lacation_switch, R.id.fragment_vehicle_setting_ll_wifi_lacation_switch, R.id.fragment_vehicle_setting_ll_work_pattern_search, R.id.fragment_vehicle_setting_ll_anti_dismantle_mode_setting, R.id.fragment_vehicle_setting_ll_msg_setting, R.id.fragment_setting_ll_one_device_switch, R.id.fragment_vehicle_setting_ll_add_fence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_vehicle_setting_ll_pass_back_interval:
                requestDatas(VehicleSettingActivity.FLAG_PASS_BACK_INTERVAL);
                break;
            case R.id.fragment_vehicle_setting_ll_rouse_dormant:
                requestDatas(VehicleSettingActivity.FLAG_ROUSE_DORMANT);
                break;
            case R.id.fragment_vehicle_setting_ll_trace_pattern:
                requestDatas(VehicleSettingActivity.FLAG_TRACE_PATTERN);
                break;
            case R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting:
                requestDatas(VehicleSettingActivity.FLAG_MULTIPOINT_PASS_BACK_PARM_SETTING);
                break;
            case R.id.fragment_vehicle_setting_ll_fuel_cut_and_outage:
                requestDatas(VehicleSettingActivity.FLAG_FUEL_CUT_AND_OUTAGE);
                break;
            case R.id.fragment_vehicle_setting_ll_restart_device:
                requestDatas(VehicleSettingActivity.FLAG_RESTART_DEVICE);
                break;
            case R.id.fragment_vehicle_setting_ll_single_call_the_roll:
                requestDatas(VehicleSettingActivity.FLAG_SINGLE_CALL_THE_ROLL);
                break;
//          周末模式
            case R.id.fragment_vehicle_setting_ll_weekend_mode:
                requestDatas(VehicleSettingActivity.FLAG_DISMANTLE_ALARM_SWITCH);
                break;
            case R.id.fragment_vehicle_setting_ll_gps_lacation_switch:
                requestDatas(VehicleSettingActivity.FLAG_GPS_LOCATION_SWITCH);
                break;
            case R.id.fragment_vehicle_setting_ll_wifi_lacation_switch:
                requestDatas(VehicleSettingActivity.FLAG_WIFI_LOCATION_SWITCH);
                break;
            case R.id.fragment_vehicle_setting_ll_work_pattern_search:
                requestDatas(VehicleSettingActivity.FLAG_WORK_PATTERN_SEARCH);
                break;
            case R.id.fragment_vehicle_setting_ll_anti_dismantle_mode_setting:
                requestDatas(VehicleSettingActivity.FLAG_ANTI_DISMANTLE_MODE_SETTING);
                break;
//            添加拆除电子围栏
            case R.id.fragment_vehicle_setting_ll_add_fence:
                startActivity(new Intent(getActivity(), GeoFence_District_Activity.class));
                break;
//            一键设防：以设备最后位置为圆心
            case R.id.fragment_vehicle_setting_ll_one_key_fortify:
                // circle.lat is the stored last position of the device; while it is empty,
                // fortifying shows a toast and does not open the screen.
                if (ShareParamUtils.getStringParam(getActivity(), "circle.lat", "").equals("")) {
                    ToastUtils.showToast(getActivity(), "该设备无轨迹信息，暂时无法设防");
                } else {
                    startActivity(new Intent(getActivity(), OneKeyFortifyActivity.class));
                }
                break;
//            短信设置
            case R.id.fragment_vehicle_setting_ll_msg_setting:
                // The request carries the base map from MapUtils.getmap plus tokenId and sn; its
                // reply comes back to mHandler as HandlerConstant.GET_PHONE_PUSH.
                Map<String, String> map = MapUtils.getmap();
                map.put("tokenId", ShareParamUtils.getStringParam(getActivity(), "tokenId", ""));
                map.put("sn", ShareParamUtils.getStringParam(getActivity(), "sn", ""));
                OkHttpPostUtils.okHttpPostRequest(getActivity(), UrlUtils.GET_PHONE_PUSH, map, mHandler, HandlerConstant.GET_PHONE_PUSH, true);
                break;
        }
    }
}
