/*
 * Assigns int codes from 0 to 81 that identify which request's result a handler message carries.
 * All fields are static final, so they work as switch case labels. The values are not unique,
 * though. 21, 39, 40, 41, 42, 43 and 44 each belong to two fields, so a handler cannot tell those
 * pairs apart by code alone, and a switch that lists both members of a pair will not compile.
 * Before adding a code, check the whole list, not just the neighbouring lines, because the numbers
 * are not in declaration order.
 */
package com.ixvafen.zycheguanjia.utils;

/**
 * 主要用来放handler更新UI线程name常量
 */
public class HandlerConstant {
	/**
	 * Zero is also the default value of an int field, so a message whose code was never set reads
	 * as this value.
	 */
	public static final int LOGIN_SUCCESS = 0;
	
	public static final int GET_DEVICE_NUMBER = 1;
	
	public static final int QRY_DEVICEDATA_ALL = 2;
	
	public static final int QUERY_ALERT_LIST = 3; // 报警列表
	
	public static final int QUERY_LIST = 4; // 车辆信息
	
	public static final int QUERY_HANDLES = 5; // 查询处理方式
	
	public static final int SAVE_HANDLE = 6;
	
	public static final int GET_VEHICLE_MIL_LIST = 7; // 查询车辆里程 
	
	public static final int GET_VEHICLS = 8; // 查询监控列表
	
	public static final int GET_MIL_WEEK_REPORT = 9; // 查详细里程报表 每周
	
	public static final int GET_OBD_MIL_OIl = 10;
	
	public static final int GET_OIL_WEEK_REPORT = 11; // 详细油耗报表 每周

	public static final int GET_MONTH_REPORT_FORM = 12;

	public static final int GET_OBD_TOTAL_TRIPS_LIST = 13;

	public static final int GET_OBD_TRIPS_LIST = 14;

	public static final int GET_TOTAL_REPORT_FORM = 15;
	
	public static final int Qry_DEVICE_TRACK_BY_SNS = 16; // 查询历史信息
	
	public static final int FIND_TRACK_HIS = 17;
	
	public static final int FIND_TRACK_HIS2 = 18;  //里程查询
	
	public static final int GET_DETAILS_LIST_BY_ID = 19;
	
	public static final int QUERY_ALERT_LIST2 = 20;	// 查询我的车辆列表发送服务器请求判断是否有警报
	
	public static final int FIND_TRACK_HIS3 = 21;
	
	public static final int GET_VEHICLE_DEVICE = 22;
	
	public static final int GET_USER_INFO_BY_MOBILE = 23;
	
	public static final int FLLOW_VEHICLE = 24;
	
	public static final int GET_DEVICE_LIST = 25;
	
	public static final int GET_PROVINCE_DATA = 26;
	
	public static final int GET_CITY_DATA = 27;
	
	public static final int BIND_USER_VEHICLE_DEVICE = 28;	// 绑定用户
	
	public static final int BIND_USER_VEHICLE_DEVICE2 = 29;	// 绑定用户 
	
	public static final int UN_BIND_USER_VEHICLE_DEVICE = 30; // 解绑定用户
	
	public static final int GET_BIND_USER_DEVICE = 31; // 获取用户信息 
	
	public static final int GET_BIND_USER_DEVICE2 = 32; // 获取用户信息 

	/**
	 * Shares 44 with FLAG_ROUSE_DORMANT further down.
	 */
	public static final int GET_BIND_USER_DEVICE3 = 44;

	public static final int QRY_PARTNERS = 33;	// 查询车队人员

	public static final int GET_ALL_GROUPS = 34;	// 查询我的分组信息
	
	public static final int ADD_OR_UPDATE_VEHICLE = 35;	// 新增修改车辆信息
	
	public static final int GET_ALERT_COUNT = 36;	// 查询车辆报警信息
	
	/**
	 * Shares 39 with ONE_KEY_FORTIFY.
	 */
	public static final int QRY_DEVICE_DATA = 39;	// 查询车辆信息
	
	/**
	 * Shares 40 with FLAG_PASS_BACK_INTERVAL.
	 */
	public static final int QRY_DEVICE_DATA2 = 40;	// 查询车辆信息

	/**
	 * Out of numeric order. 60 is used by no other field.
	 */
	public static final int ADD_OR_UPDATE_VEHICLE2 = 60;	// 添加（删除）车辆信息

	/**
	 * Shares 41 with FLAG_FUEL_CUT_AND_OUTAGE.
	 */
	public static final int FOLLOW_DEVICE = 41;
	
	public static final int ADD_USER_FENCE = 37;		// 新增电子围栏

	public static final int DELECT_FENCE = 38;		// 删除围栏

	/**
	 * Shares 42 with FLAG_SINGLE_CALL_THE_ROLL.
	 */
	public static final int ADD_USER_FENCE2 = 42;		// 新增电子围栏
	
	public static final int ONE_KEY_FORTIFY = 39;		// 一键设防
	
	/**
	 * Has the same name as the String flag in Constant but is an int code, so the two cannot be
	 * compared with each other.
	 */
	public static final int FLAG_FUEL_CUT_AND_OUTAGE = 41;		// 油电控制
	
	/**
	 * Shares 43 with FLAG_RESTART_DEVICE.
	 */
	public static final int SEARCH_FENCE = 43;		// 查询围栏
	
	public static final int FLAG_SINGLE_CALL_THE_ROLL = 42;		// 点名
	
	public static final int FLAG_PASS_BACK_INTERVAL = 40;		// 回传间隔
	
	public static final int FLAG_RESTART_DEVICE = 43;		// 重启设备
	
	public static final int FLAG_ROUSE_DORMANT = 44;		// 设备休眠唤醒
	
	public static final int FLAG_TRACE_PATTERN = 45;		// 追踪模式设置
	
	public static final int FLAG_MULTIPOINT_PASS_BACK_PARM_SETTING = 46;		// 多点返回参数设置
	
	public static final int FLAG_DISMANTLE_ALARM_SWITCH = 47;		// 防拆报警开关
	
	public static final int FLAG_GPS_LOCATION_SWITCH = 48;		// GPS定位开机发送短信设置
	
	public static final int FLAG_WIFI_LOCATION_SWITCH = 49;		// WiFi定位开机发送短信设置
	
	public static final int FLAG_WORK_PATTERN_SEARCH = 50;		// 工作模式查询
	
	public static final int FLAG_ANTI_DISMANTLE_ALARM_TRACE = 51;		// 防拆报警追踪
	
	public static final int PASS_BACK_INTERVAL_ACTIVITY = 52;		// 回传间隔
	
	public static final int TRIP_QUERY_LIST = 53;		// 行程查询列表
	
	public static final int GET_DEVUCE_BY_ID = 54;		// 查询详细信息
	
	public static final int SAVE_OR_UPDATE_DEVICE = 55;		// 保存或者修改设备信息
	
	public static final int QUERY_VEHICLE = 56;		// 查询车辆
	
	/**
	 * Shares 21 with FIND_TRACK_HIS3.
	 */
	public static final int VEHICLE_BIND_LIST_GET_VEHICLS = 21;
	
	public static final int GET_VEHICLE_DEVICE2 = 59;
	
	public static final int Get_ANDROID_VERSION = 57;    //获取app 版本信息
	
	public static final int FEED_BACK = 58;
	
	public static final int GET_PARTNER_DEVICE_TREE = 62;
	
	public static final int QRY_PARTNER_USER_BY_P_ID = 61;
	
	public static final int QUERY_TYPES = 63; // 查看单个分类
	
	public static final int DEL_TYPES = 64; // 删除单个分类
	
	public static final int SAVE_TYPES = 65; // 修改单个分类
	
	public static final int QUERY_CAN_CHOOSE = 66; // 获取可用设备列表
	
	public static final int TRIP_QUERY_TRIP_LIST = 67;
	
	public static final int GET_DEVICE_ALERT_LIST = 68; // 设备查询列表
	
	public static final int ADD_OR_UPDATE_PARTNER = 69; // 添加修改技能人员
	
	public static final int GET_DEVICE_ALERT_DETAIL_BY_ID = 70; // 工单处理详情
	
	public static final int UP_LOAD_IMAGE = 71; // 上传图片
	
	public static final int VEHICLE_BIND_LIST_GET_VEHICLS2 = 72;
	
	// 查询手机号列表
	public static final int GET_PHONE_LIST = 73;
	// 查询定位设备列表
	public static final int GET_POINT_BY_USER = 74;
	// 手机位置查询/定位 极光动态密码登录
	public static final int GPS_USER_LOGIN = 75;
	// 手机位置查询/定位 查询定位
	public static final int PHONE_LOCATION_QUERY = 76;
	// 手机位置查询/定位 查询位置
	public static final int GET_PHONE_LOCATION_HIS = 77;
	// 手机位置查询/定位 关闭定位器
	public static final int PHONE_LOCATION_CLOSE = 78;
	// 手机位置查询/定位 开启定位器
	public static final int PHONE_LOCATION_OPEN = 79;
	// 手机位置查询/定位 获取定位器类型
	public static final int GET_DEVICE_PATTERN_TYPE = 80;
	/**
	 * The highest code in the list. 82 is the next value that no field uses.
	 */
	public static final int GET_PHONE_PUSH = 81;
}
