/*
 * Holds the server addresses the app calls: BASE_URL plus relative paths for the partner, device,
 * vehicle, alert, fence, trip and obd endpoints, and a few absolute URLs on other paths or hosts.
 * The fields are public, static and not final, so any code can reassign one, such as BASE_URL, and
 * every later reader sees the new value.
 */
package com.ixvafen.zycheguanjia.utils;

public class UrlUtils {
    /**
     * Ends with a slash, so entries without a leading one join it directly.
     */
    public static String BASE_URL = "https://gps.example/new-gps-web/api/";
    /**
     * A complete endpoint rather than a prefix; it shares the host with BASE_URL but uses a
     * different web application path.
     */
    public static String BASE_URL2 = "https://gps.example/track-zy-web/api/deviceOrder/save";
    public static String GPS_USER_LOGIN = "appUser/GpsUserLogin";
    public static String GET_PARTNER_DEVICE_TREE = "partner/getPartnerDeviceTree";
    public static String QRY_PARTNERS = "partner/qryPartners";
    public static String ADD_OR_UPDATE_PARTNER = "partner/addOrUpdatePartner";
    public static String QRY_PARTNER_USER_BY_P_ID = "partner/qryPartnerUserByPId";
    public static String QRY_DEVICE_DATA = "device/qryDeviceData";
    public static String Qry_DEVICE_TRACK_BY_SNS = "device/qryDeviceTrackBySns";
    public static String GET_DEVICE_LIST = "device/getDeviceList";
    public static String GET_DEVUCE_BY_ID = "device/getDeviceById";
    public static String SAVE_OR_UPDATE_DEVICE = "device/saveOrUpdateDevice";
    public static String GET_DEVICE_NUMBER = "device/getDeviceNumber";
    /**
     * Same text as GET_VEHICLS below.
     */
    public static String GET_VEHICLS2 = "/vehicle/getVehicles";
    public static String ADMIN_LOGIN = "backuser/adminLogin";
    /**
     * Absolute form of BASE_URL joined with GET_DEVICE_PATTERN_TYPE; the two hold the same
     * address.
     */
    public static String GetDevicePatternType = "https://gps.example/new-gps-web/api/device/getDevicePatternType";

    //设备报警
    public static String GET_VEHICLS = "/vehicle/getVehicles";
    /**
     * These alert-section paths begin with a slash, unlike most paths above. QRY_DEVICEDATA
     * differs from QRY_DEVICE_DATA only by that slash.
     */
    public static String QRY_DEVICEDATA = "/device/qryDeviceData";
    public static String QUERY_LIST = "/deviceAlert/queryList";
    public static String GET_VEHICLE_NUMBER = "/vehicle/getVehicleNumber";
    public static String GET_DEVICE_ALERT_LIST = "/deviceAlert/getDeviceAlertList";
    public static String GET_DEVICE_ALERT_DETAIL_BY_ID = "deviceAlert/getDeviceAlertDetailById";
    public static String QUERY_ALERT_LIST = "/deviceAlert/queryAlertList";
    public static String SAVE_HANDLE = "/deviceAlert/saveHandle";
    public static String QUERY_HANDLES = "/deviceAlert/queryHandles";


    //跟车
    public static String GET_ALL_GROUPS = "vehicle/getAllGroups";
    public static String FLLOW_VEHICLE = "vehicle/fllowVehicle";

    //设备
    public static String FOLLOW_DEVICE = "device/fllowDevice";
    public static String GET_DEVICE_PATTERN_TYPE = "device/getDevicePatternType";



    //车辆
    public static String QUERY_VEHICLE = "vehicle/queryVehicle";//查询车辆列表
    public static String ADD_OR_UPDATE_VEHICLE = "vehicle/addOrUpdateVehicle";//新增和修改车辆

    //围栏
    public static String SEARCH_FENCE = "fence/searchFence";//查询电子围栏

    public static String ADD_USER_FENCE = "fence/addUserFence";//添加用户电子围栏
    public static String DELECT_FENCE = "fence/deleteFence";//删除电子围栏

    //轨迹
    public static String FIND_TRACK_HIS = "device/findTrackHis";//查询设备历史轨迹

    public static String GET_DETAILS_LIST_BY_ID = "obd/getDetailsListById";//获取车辆详情报表
    public static String GET_TOTAL_REPORT_FORM = "obd/getTotalReportForm";//获取总的报表

    /**
     * These obd paths start with a slash, while the neighbouring GET_DETAILS_LIST_BY_ID and
     * GET_TOTAL_REPORT_FORM do not.
     */
    public static String GET_VEHICLE_MIL_LIST = "/obd/getVehicleMilList";
    public static String GET_OBD_TRIPS_LIST = "/obd/getObdTripsList";
    public static String GET_OBD_MIL_OIl = "/obd/getObdMilOil";
    public static String GET_MIL_WEEK_REPORT = "/obd/getMilWeekReport";
    public static String GET_OBD_TOTAL_TRIPS_LIST = "/obd/getObdTotalTripsList";
    public static String GET_PHONE_LIST = "phoneLocation/getPhoneList";
    public static String GET_POINT_BY_USER = "appUserPoint/getPointByUser";//查询积分属性
    public static String GET_MONTH_REPORT_FORM = "/obd/getMonthReportForm";
    public static String GET_OIL_WEEK_REPORT = "obd/getOilWeekReport";
    public static String BIND_USER_VEHICLE_DEVICE = "userDevice/bindUserVehicleDevice";

    /**
     * The trip and vehicleDanger paths have no leading slash and join BASE_URL directly.
     */
    public static String TRIP_QUERY_LIST = "trip/queryList";
    public static String TRIP_QUERY_TRIP_LIST = "trip/queryTripList";
    public static String QUERY_TYPES = "vehicleDanger/queryTypes";
    public static String QUERY_CAN_CHOOSE = "vehicleDanger/queryCanChoose";
    public static String SAVE_TYPES = "vehicleDanger/save";

    public static String DEL_TYPES = "vehicleDanger/delTypes";
    public static String FEED_BACK = "app/feedback";
    /**
     * Ends with "?", so query parameters can be appended straight onto it. It is absolute and
     * shares BASE_URL2's application path.
     */
    public static String GET_DEV_ORDER = "https://gps.example/track-zy-web/api/deviceOrder/getDevOrder?";
    public static String GET_PHONE_LOCATION_HIS = "phoneLocation/getPhoneLocationHis";
    public static String PHONE_LOCATION_QUERY = "phoneLocation/query";
    public static String PHONE_LOCATION_OPEN = "phoneLocation/open";
    public static String PHONE_LOCATION_CLOSE = "phoneLocation/close";
    public static String GET_USER_INFO_BY_MOBILE = "userDevice/getUserInfoByMobile";
    public static String GET_VEHICLE_DEVICE = "userDevice/getVehicleDevice";
    /**
     * Absolute, on a third web application path of the same host.
     */
    public static String GET_PHONE_PUSH = "https://gps.example/track-gps-web/api/phonePush/getPhonePush";
    public static String UN_BIND_USER_VEHICLE_DEVICE = "userDevice/unbindUserVehicleDevice";
    public static String UP_LOAD_IMAGE = "file/uploadImage";
    public static String Get_ANDROID_VERSION = "app/getAndroidVersion";
    public static String GET_ALERT_COUNT = "deviceAlert/getAlertCount";
    public static String GET_BIND_USER_DEVICE = "userDevice/getBindUserDevice";
    /**
     * Holds a bare name with no path segment.
     */
    public static String GET_CITY = "get_city";
    /**
     * Unlike the rest, this uses plain http on a separate host and carries its own query string
     * with a fixed jsoncallback value.
     */
    public static  String GET_PROVINCE="http://city.example/base/rest/city/queryProvinceList?jsoncallback=__jp0";
}
