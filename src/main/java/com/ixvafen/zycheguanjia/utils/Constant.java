/*
 * Holds app-wide constants as public static fields: a server base address, request names such as
 * login and getTrack, setting and alarm flag keys, and one login error code. Most fields are not
 * final, so any code can reassign them at runtime. DialogUtils.showOutageDisposeDialog matches its
 * flag argument against several FLAG_ strings with equals, so those string values must stay
 * distinct from one another.
 */
package com.ixvafen.zycheguanjia.utils;

public class Constant {

     /**
      * Not final, so it can be pointed at another server at runtime. The value ends in a slash,
      * while the request names below carry none.
      */
     public static String BASE_URL = "http://192.168.1.14:8080/new-gps-web/backuser/";  //本地测试

	public static boolean IS_ALTHROUGH_PTR_TO_REFRESH = false;

	// 管理员登陆
	public static String ADMIN_LOGIN = "adminLogin";
	// 登陆
	public static String LOGIN = "login";
	// 退出登陆
	public static String LGOIN_OUT = "logout";
	// 获取分组信息中的车辆列表
	public static String GET_VEHICLELIST = "getVehicleList";
	// 根据计划类型获取有效日期和计划
	public static String GET_ACTIVEDEVICEPERIOD = "getActiveDevicePeriod";
	// // 查询分组车辆当日里程和当前状态
	public static String GET_DEVICESTATINFO = "getDeviceStatInfo";
	// 根据类型和有效日期和车辆id获取报警信息
	public static String GET_ALARMINFO = "getAlarmInfo";
	// //盗警信息总数，速度异常总数，超低电总数
	public static String GET_ALARMBYVEHICLEID = "getAlarmByVehicleIdPage";
	// //盗警信息列表
	public static String GET_HIGHRISTSIMINFO = "getHighRiskSimInfo";
	// //超低电信息列表
	public static String GET_HIGHRISKALARMINFO = "getHighRiskAlarmInfo";
	// //车辆搜索列表
	public static String GET_FAVORITESVEHICLE = "getFavoritesVehicle";
	public static String GET_TRACK = "getTrack";
	public static String GET_SUMMARY_INFO = "getSummaryInfo";

	public static String SET_FAVORITESVEHICLE = "setFavoritesVehicle";

	/**
	 * The only final field here, so it is a compile-time constant that can serve as a switch case
	 * label, unlike the String fields. Its value also lies outside the 0 to 81 range used in
	 * HandlerConstant, so it matches none of those codes.
	 */
	public static final int LOGIN_ERROR = 11111;

	// 异常移动
	public static String FLAG_DISPLACEMENT_NO = "displacementNo";
	// 二押（范围限制）
	public static String FLAG_ER_YA = "erya";
	// 拆机/追车(遭损报警)
	public static String FLAG_DISASSE_MBLIE_NO = "disassembleNo";
	// 设置——断电报警
	public static String FLAG_OUTAGE_DISPOSE = "flag_outage_dispose";
	// 设置——长时间未上线
	public static String FLAG_24_HOUR_NO_CONNECT = "24_hour_no_connect";
	// 报警总览
	public static String FLAG_ALARM_PANDECT = "alarm_pandect";
	// 设备休眠唤醒
	public static String FLAG_ROUSE_DORMANT = "rouse_dormant";
	// 防拆模式设置
	public static String FLAG_ANTI_DISMANTLE_MODE_SETTING = "anti_dismantle_mode_setting";
	// GPS定位开机发送短信设置
	public static String FLAG_GPS_LOCATION_SWITCH = "gps_lacation_switch";
	// 工作模式查询
	public static String FLAG_WORK_PATTERN_SEARCH = "work_pattern_search";
	// WiFi定位开机发送短信设置
	public static String FLAG_WIFI_LOCATION_SWITCH = "wifi_lacation_switch";
	// 双向工作模式设置 追踪模式设置
	public static String FLAG_TRACE_PATTERN = "trace_pattern";
	// 多点返回参数设置
	public static String FLAG_MULTIPOINT_PASS_BACK_PARM_SETTING = "multipoint_pass_back_parm_setting";

	// 周末模式
	public static String FLAG_WEEKEND_MODE = "weekend_mode";
	// 重启设备
	public static String FLAG_RESTART_DEVICE = "restart_device";

	// 点名
	public static String FLAG_SINGLE_CALL_THE_ROLL = "single_call_the_roll";
	// 回传间隔
	public static String FLAG_PASS_BACK_INTERVAL = "pass_back_interval";
	// 油电控制
	public static String FLAG_FUEL_CUT_AND_OUTAGE = "fuel_cut_and_outage";
	// 长时间停驶
	public static String FLAG_LONG_STOP = "flag_long_stop";

	// 微信的ID
	public static String WXAPP_ID = "WX_APP_ID_PLACEHOLDER";

	//获取服务器APP的version呢
	public static String GET_Android_Version_From_FUWUQI = "get_android_version_from_fuwuqi";
}
