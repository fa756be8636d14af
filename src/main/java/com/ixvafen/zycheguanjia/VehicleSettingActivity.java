/*
 * Settings screen for one tracking device that shows either the active-device or the
 * passive-device option group, chosen from the connectType intent extra. Most option taps do not
 * open a screen directly. Instead they send a GET request with a work_pattern code plus the stored
 * sn, tokenId and connectType. On reply code 555, mHandler passes the parsed GetDevOrderBean to
 * startPassBackIntervalActivity, which picks a Constant flag from the reply's device_type and
 * work_pattern and opens PassBackIntervalActivity with the bean and flag. The request and launch
 * methods are static, so they work with any Context and Handler; the geofence row opens its screen
 * directly, and the one-key fortify row only shows a toast.
 */
package com.ixvafen.zycheguanjia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDevOrderBean;
import com.ixvafen.zycheguanjia.utils.Constant;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;
import com.ixvafen.zycheguanjia.vehicle_setting_activity.GeoFence_District_Activity;
import com.ixvafen.zycheguanjia.vehicle_setting_activity.PassBackIntervalActivity;

/**
 * 车辆设置界面
 */

public class VehicleSettingActivity extends TopBaseBarActivity {

    /**
     * Codes 1–3 here and 4–8 further down are work_pattern values for device type "1", while the
     * codes 1–4 in between are for device type "0"; the same string, such as "1", names different
     * commands per type, so a code means something only together with device_type.
     */
    public static final String FLAG_ROUSE_DORMANT = "1";


    public static final String FLAG_TRACE_PATTERN = "2";


    public static final String FLAG_MULTIPOINT_PASS_BACK_PARM_SETTING = "3";


    /**
     * Device type "0" codes, matched against work_pattern in startPassBackIntervalActivity.
     */
    public static final String FLAG_PASS_BACK_INTERVAL = "1";



    public static final String FLAG_FUEL_CUT_AND_OUTAGE = "2";


    public static final String FLAG_SINGLE_CALL_THE_ROLL = "3";


    public static final String FLAG_RESTART_DEVICE = "4";

    /**
     * Sent by the weekend-mode row; a reply with device type "1" and work_pattern "4" maps to
     * Constant.FLAG_WEEKEND_MODE.
     */
    public static final String FLAG_DISMANTLE_ALARM_SWITCH = "4";

    public static final String FLAG_GPS_LOCATION_SWITCH = "5";

    public static final String FLAG_WIFI_LOCATION_SWITCH = "6";

    public static final String FLAG_WORK_PATTERN_SEARCH = "7";

    public static final String FLAG_ANTI_DISMANTLE_MODE_SETTING = "8";

    @BindView(R.id.fragment_vehicle_setting_ll_pass_back_interval)
    LinearLayout fragmentVehicleSettingLlPassBackInterval;
    @BindView(R.id.fragment_vehicle_setting_ll_rouse_dormant)
    LinearLayout fragmentVehicleSettingLlRouseDormant;
    @BindView(R.id.fragment_vehicle_setting_ll_trace_pattern)
    LinearLayout fragmentVehicleSettingLlTracePattern;
    @BindView(R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting)
    LinearLayout fragmentVehicleSettingLlMultipointPassBackParmSetting;
    @BindView(R.id.fragment_vehicle_setting_ll_fuel_cut_and_outage)
    LinearLayout fragmentVehicleSettingLlFuelCutAndOutage;
    @BindView(R.id.fragment_vehicle_setting_ll_restart_device)
    LinearLayout fragmentVehicleSettingLlRestartDevice;
    /**
     * Bound to the weekend-mode row.
     */
    @BindView(R.id.fragment_vehicle_setting_ll_weekend_mode)
    LinearLayout fragmentVehicleSettingLlDismantleAlarmSwitch;
    @BindView(R.id.fragment_vehicle_setting_ll_gps_lacation_switch)
    LinearLayout fragmentVehicleSettingLlGpsLacationSwitch;
    @BindView(R.id.fragment_vehicle_setting_ll_wifi_lacation_switch)
    LinearLayout fragmentVehicleSettingLlWifiLacationSwitch;
    @BindView(R.id.fragment_vehicle_setting_ll_work_pattern_search)
    LinearLayout fragmentVehicleSettingLlWorkPatternSearch;
    @BindView(R.id.fragment_vehicle_setting_ll_anti_dismantle_mode_setting)
    LinearLayout ll_anti_dismantle_mode_setting;
    @BindView(R.id.fragment_vehicle_setting_ll_add_fence)
    LinearLayout fragmentVehicleSettingLlAddFence;
    @BindView(R.id.fragment_vehicle_setting_ll_single_call_the_roll)
    LinearLayout fragmentVehicleSettingLlSingleCallTheRoll;
    @BindView(R.id.fragment_vehicle_setting_ll_active_device)
    LinearLayout ll_active_device;
    @BindView(R.id.fragment_vehicle_setting_ll_passive_device)
    LinearLayout ll_passive_device;
    Unbinder unbinder;
    @BindView(R.id.fragment_vehicle_setting_ll_one_key_fortify)
    LinearLayout fragmentVehicleSettingLlOneKeyFortify;
    @BindView(R.id.textView4)
    TextView textView4;
    
    private String connectType; // 区分主动设备与被动设备的标记
    
    @Override
    protected int getContentView() {
        return R.layout.fragment_vehicle_setting;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("设置");
        setBackBtnIsVisible(true);
        // connectType is also sent as device_type by the private requestDatas; "0" shows the
        // active group, and any other value shows the passive group.
        connectType = getIntent().getStringExtra("connectType");
        if (connectType.equals("0")) { // 主动
            ll_active_device.setVisibility(View.VISIBLE);
            ll_passive_device.setVisibility(View.GONE);
        } else { // 被动
            ll_active_device.setVisibility(View.GONE);
            ll_passive_device.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the request to this activity's connectType and mHandler, so the reply comes back to
     * this screen.
     */
    private void requestDatas(String work_pattern) {
        requestDatas(this, connectType, work_pattern, mHandler);
    }

    /**
     * 同上，设备设置页和设置 tab 共用；回复到 handler 的 555
     */
    public static void requestDatas(Context context, String connectType, String work_pattern, Handler handler) {
        // Both values are read through ShareParamUtils with an empty default; with sn 123, tokenId
        // abc, type 0 and pattern 1 the query becomes
        // tokenId=abc&sn=123&device_type=0&work_pattern=1.
        String sn = ShareParamUtils.getStringParam(context, "sn", "");
        String tokenId = ShareParamUtils.getStringParam(context, "tokenId", "");
        StringBuilder params = new StringBuilder();
        params.append("tokenId=" + tokenId);
        params.append("&sn=" + sn);
        params.append("&device_type=" + connectType);//设备类型和主动被动设备有关
        params.append("&work_pattern=" + work_pattern);
        // The reply reaches handler with what 555, the only case that handler acts on.
        OkHttpPostUtils.okHttpGetRequest(context, UrlUtils.GET_DEV_ORDER, params.toString(), handler, 555, true);
    }
    
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * Created at field initialization, so it binds to the looper of the thread that constructs the
     * activity; returning false lets Handler's own handleMessage run afterwards.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 555: // 请求查询成功
                    // msg.obj must be a GetDevOrderBean, or the cast fails.
                    startPassBackIntervalActivity(VehicleSettingActivity.this, (GetDevOrderBean) msg.obj);
                    break;
            }
            return false;
        }
    });

    /**
     * 按查询到的 device_type 与 work_pattern 打开指令设置界面（设备设置页和设置 tab 共用）
     */
    public static void startPassBackIntervalActivity(Context context, GetDevOrderBean bean) {
        // bean.getData() must be non-null here and below, as must its device_type and
        // work_pattern.
        Log.e("1511","bean:"+bean.getData().toString());
        Intent intent = new Intent(context,PassBackIntervalActivity.class);
        
        String workpattern = bean.getData().getWork_pattern();
        intent.putExtra("GetDevOrderBean",bean);
        // Example: device_type "1" with work_pattern "5" gives Constant.FLAG_GPS_LOCATION_SWITCH.
        // A known device_type with an unlisted work_pattern adds no flag extra, and the activity
        // still starts at the end.
        if (bean.getData().getDevice_type().equals("0")) {
            if (workpattern.equals("1")) {//"回传间隔设置"

                intent.putExtra("flag", Constant.FLAG_PASS_BACK_INTERVAL);

            } else if (workpattern.equals("2")) {//"断油电设置"

                intent.putExtra("flag", Constant.FLAG_FUEL_CUT_AND_OUTAGE);

            } else if (workpattern.equals("3")) {//"单次点名"

                intent.putExtra("flag", Constant.FLAG_SINGLE_CALL_THE_ROLL);

            } else if (workpattern.equals("4")) {//"重启设备"

                intent.putExtra("flag", Constant.FLAG_RESTART_DEVICE);

            }
        } else if (bean.getData().getDevice_type().equals("1")) {

            if (workpattern.equals("1")) {//"唤醒休眠"

                intent.putExtra("flag", Constant.FLAG_ROUSE_DORMANT);

            } else if (workpattern.equals("2")) {//"跟踪模式"

                intent.putExtra("flag", Constant.FLAG_TRACE_PATTERN);

            } else if (workpattern.equals("3")) {//"多点回传参数设置"

                intent.putExtra("flag", Constant.FLAG_MULTIPOINT_PASS_BACK_PARM_SETTING);

            } else if (workpattern.equals("4")) {//"周末模式"

                intent.putExtra("flag", Constant.FLAG_WEEKEND_MODE);

            } else if (workpattern.equals("5")) {//"GPS定位开关"

                intent.putExtra("flag", Constant.FLAG_GPS_LOCATION_SWITCH);

            } else if (workpattern.equals("6")) {//"WIFI定位开关"

                intent.putExtra("flag", Constant.FLAG_WIFI_LOCATION_SWITCH);

            }else if (workpattern.equals("7")) {//"工作模式查询"

                intent.putExtra("flag", Constant.FLAG_WORK_PATTERN_SEARCH);

            }else if (workpattern.equals("8")) {//"反拆模式设置"

                intent.putExtra("flag", Constant.FLAG_ANTI_DISMANTLE_MODE_SETTING);

            }
        } else {
            // Any device_type other than "0" or "1" shows a toast and returns without starting an
            // activity.
            ToastUtils.showToast(context, "服务器返回类型有误");
            return;
        }

        context.startActivity(intent);
    }

    /**
     * Each listed id has a case below; most cases only send a request, and
     * PassBackIntervalActivity opens later from the reply in mHandler.
     */
    @OnClick({R.id.fragment_vehicle_setting_ll_pass_back_interval, R.id.fragment_vehicle_setting_ll_rouse_dormant, R.id.fragment_vehicle_setting_ll_trace_pattern, R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting, R.id.fragment_vehicle_setting_ll_weekend_mode, R.id.fragment_vehicle_setting_ll_gps_lacation_switch, R.id.fragment_vehicle_setting_ll_wifi_lacation_switch, R.id.fragment_vehicle_setting_ll_work_pattern_search, R.id.fragment_vehicle_setting_ll_add_fence, R.id.fragment_vehicle_setting_ll_fuel_cut_and_outage, R.id.fragment_vehicle_setting_ll_restart_device, R.id.fragment_vehicle_setting_ll_one_key_fortify, R.id.fragment_vehicle_setting_ll_single_call_the_roll, R.id.fragment_vehicle_setting_ll_anti_dismantle_mode_setting})
    public void onViewClicked(View view) {
        // Only the geofence case starts an intent, and it builds its own, so the request cases
        // never use this one.
        Intent intent = new Intent(VehicleSettingActivity.this, PassBackIntervalActivity.class);
        switch (view.getId()) {
            case R.id.fragment_vehicle_setting_ll_pass_back_interval:
                // FLAG_PASS_BACK_INTERVAL and FLAG_ROUSE_DORMANT are both "1"; the request tells
                // them apart only by the connectType sent as device_type.
                requestDatas(FLAG_PASS_BACK_INTERVAL);
                break;
            case R.id.fragment_vehicle_setting_ll_rouse_dormant:
               requestDatas(FLAG_ROUSE_DORMANT);
                break;
            case R.id.fragment_vehicle_setting_ll_trace_pattern:
                requestDatas(FLAG_TRACE_PATTERN);
                break;
            case R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting:
                requestDatas(FLAG_MULTIPOINT_PASS_BACK_PARM_SETTING);
                break;
            case R.id.fragment_vehicle_setting_ll_fuel_cut_and_outage:
               requestDatas(FLAG_FUEL_CUT_AND_OUTAGE);
                break;
            case R.id.fragment_vehicle_setting_ll_restart_device:
                requestDatas(FLAG_RESTART_DEVICE);
                break;
            case R.id.fragment_vehicle_setting_ll_single_call_the_roll:
                requestDatas(FLAG_SINGLE_CALL_THE_ROLL);
                break;
//          周末模式
            case R.id.fragment_vehicle_setting_ll_weekend_mode:
                // The weekend-mode row sends code "4" under this constant's name.
                requestDatas(FLAG_DISMANTLE_ALARM_SWITCH);
                break;
            case R.id.fragment_vehicle_setting_ll_gps_lacation_switch:
                requestDatas(FLAG_GPS_LOCATION_SWITCH);
                break;
//                WIFI定位开关
            case R.id.fragment_vehicle_setting_ll_wifi_lacation_switch:
                requestDatas(FLAG_WIFI_LOCATION_SWITCH);
                break;
//                工作模式查询
            case R.id.fragment_vehicle_setting_ll_work_pattern_search:
              requestDatas(FLAG_WORK_PATTERN_SEARCH);
                break;
//            添加拆除电子围栏
            case R.id.fragment_vehicle_setting_ll_add_fence:
                intent = new Intent(VehicleSettingActivity.this, GeoFence_District_Activity.class);
                startActivity(intent);
                break;
//                一键设防(该设备无轨迹信息，暂时无法设防)
            case R.id.fragment_vehicle_setting_ll_one_key_fortify:
                ToastUtils.showToast(this,"该设备无轨迹信息，暂时无法设防");
                break;

//                反拆模式
            case R.id.fragment_vehicle_setting_ll_anti_dismantle_mode_setting:
               // Sends code "8", which a device type "1" reply maps to
               // Constant.FLAG_ANTI_DISMANTLE_MODE_SETTING.
               requestDatas(FLAG_ANTI_DISMANTLE_MODE_SETTING);
                break;
        }
    }
    
    
}
