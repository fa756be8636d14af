/*
 * Turns JSON responses from the server into bean objects and hands them to Android Handlers. The
 * main entry, parseDatas, reads retCode and matches the request address against UrlUtils and
 * Constant values. It then either hands the whole body to Gson or walks it field by field in a
 * private helper, and each branch ends by posting Message.obtain(handler, id, result) so the
 * caller's Handler receives the result with what equal to id. On error codes it shows toasts and
 * may send the user back to LoginActivity, and for most addresses it closes the CommonHelper
 * progress indicator. Login data is stored through ShareParamUtils, and the static basebean field
 * carries a parsed bean from one call to the next.
 */
package com.ixvafen.zycheguanjia.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.ixvafen.zycheguanjia.LoginActivity;
import com.ixvafen.zycheguanjia.bean.ActiveDeviceNumberInfo;
import com.ixvafen.zycheguanjia.bean.AlarmByVehicleInfo;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDevOrderBean;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDeviceAlertDetailById;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDeviceAlertList;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDeviceById;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDeviceNumberBean;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDevicePatternType;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetPhoneList;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetPhoneLocationHis;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetPointByUser;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetVehicles2;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GpsUserLogin;
import com.ixvafen.zycheguanjia.bean.DeviceBean.OneDeviceLodion;
import com.ixvafen.zycheguanjia.bean.DeviceBean.PhoneLocationQuery;
import com.ixvafen.zycheguanjia.bean.DeviceBean.QryDeviceData;
import com.ixvafen.zycheguanjia.bean.DeviceBean.QueryCanChooseBean;
import com.ixvafen.zycheguanjia.bean.DeviceBean.QueryTripList;
import com.ixvafen.zycheguanjia.bean.DeviceBean.QueryTypesBean;
import com.ixvafen.zycheguanjia.bean.DeviceBean.QueryVehicleBean;
import com.ixvafen.zycheguanjia.bean.DeviceBean.SearchFenceBean;
import com.ixvafen.zycheguanjia.bean.DeviceBean.TripQueryList;
import com.ixvafen.zycheguanjia.bean.DeviceBean.UploadImageBean;
import com.ixvafen.zycheguanjia.bean.DeviceStatisticsInfo;
import com.ixvafen.zycheguanjia.bean.FenceAlarmInfo;
import com.ixvafen.zycheguanjia.bean.ReportAlarmInfo;
import com.ixvafen.zycheguanjia.bean.StatisticsAlarmInfo;
import com.ixvafen.zycheguanjia.bean.SummaryInfo;
import com.ixvafen.zycheguanjia.bean.TrackInfo;
import com.ixvafen.zycheguanjia.bean.UrlBean.AdminLogin;
import com.ixvafen.zycheguanjia.bean.UrlBean.BaseBean;
import com.ixvafen.zycheguanjia.bean.UrlBean.BindUserVehicleDevice;
import com.ixvafen.zycheguanjia.bean.UrlBean.CityBean;
import com.ixvafen.zycheguanjia.bean.UrlBean.FllowVehicle;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetAlertCount;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetAllGroups;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetBindUserDevice;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetDetailsListById;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetDeviceLIst;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetMilWeekReport;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetMonthReportForm;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetObdMilOil;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetObdTotalTripsList;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetPartnerDeviceTree;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetPhonePush;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetTotalReportForm;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetUserInfoByMobile;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVechicleNumber;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVehicleDevice;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVehicleMilList;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVehicls;
import com.ixvafen.zycheguanjia.bean.UrlBean.ProvinceBean;
import com.ixvafen.zycheguanjia.bean.UrlBean.QryDeviceTrackBySns;
import com.ixvafen.zycheguanjia.bean.UrlBean.QryPartnerUserByPId;
import com.ixvafen.zycheguanjia.bean.UrlBean.QryPartners;
import com.ixvafen.zycheguanjia.bean.UrlBean.QueryAlertListBean;
import com.ixvafen.zycheguanjia.bean.UrlBean.QueryHandles;
import com.ixvafen.zycheguanjia.bean.UrlBean.QueryListBean;
import com.ixvafen.zycheguanjia.bean.VehicleInfo;
import com.ixvafen.zycheguanjia.mvp.http.gson.converter.DoubleDefault0Adapter;
import com.ixvafen.zycheguanjia.mvp.http.gson.converter.IntegerDefault0Adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static. The only state is basebean, so a bean parsed in one parseDatas call can
 * be posted by a later call. Many helpers treat a data value equal to the empty string as "no
 * data" and report it through a listIsNull flag on the bean.
 */
public class ParseDatasUtils {
	/**
	 * 解析获取所有车辆信息接口返回的JSON数据
	 * @param context
	 * @param json
	 * @return
	 */
	public static ArrayList<VehicleInfo> parseGetVehicleList(Context context,String json){
		// The list is created before parsing, so the caller always gets a non-null list. It is
		// empty when result is non-zero or when the text is not a JSON object.
		ArrayList<VehicleInfo> vehicleList = new ArrayList<VehicleInfo>();
		try {
			JSONObject jsonObj = new JSONObject(json);
			// optInt yields 0 when result is absent, so a body without a result key is treated as
			// success.
			int result = jsonObj.optInt("result");
			if (result == 0) {
				JSONArray jsonArray = jsonObj.optJSONArray("data");
				// A missing or non-array data gives null from optJSONArray, and the method returns
				// an empty list instead of failing.
				if(jsonArray != null){
					for (int i = 0; i < jsonArray.length(); i++) {
						VehicleInfo vehicleInfo = new VehicleInfo();
						JSONObject jsonObject = jsonArray.optJSONObject(i);
						// Every field is read with an opt accessor, so a missing key becomes "" or
						// 0 rather than an exception.
						vehicleInfo.setSn(jsonObject.optString("sn"));
						vehicleInfo.setMileage(jsonObject.optString("mileage"));
						vehicleInfo.setNoticuser(jsonObject.optInt("noticuser"));
						vehicleInfo.setRemark(jsonObject.optString("remark"));
						vehicleInfo.setEngine(jsonObject.optString("engine"));
						vehicleInfo.setShopcontactor(jsonObject.optString("shopcontactor"));
						vehicleInfo.setActiveDate(jsonObject.optString("activeDate"));
						vehicleInfo.setVehicleTypeName(jsonObject.optString("vehicleTypeName"));
						vehicleInfo.setStandno(jsonObject.optString("standno"));
						vehicleInfo.setBuyDate(jsonObject.optString("buyDate"));
						vehicleInfo.setIdnum(jsonObject.optString("idnum"));
						vehicleInfo.setDescription(jsonObject.optString("description"));
						vehicleInfo.setDisplacement(jsonObject.optString("displacement"));
						vehicleInfo.setUserTel(jsonObject.optString("userTel"));
						vehicleInfo.setName(jsonObject.optString("name"));
						vehicleInfo.setUserSex(jsonObject.optInt("userSex"));
						vehicleInfo.setShopPhone(jsonObject.optString("shopPhone"));
						vehicleInfo.setIsuse(jsonObject.optInt("isuse"));
						vehicleInfo.setSn2(jsonObject.optString("sn2"));
						vehicleList.add(vehicleInfo);
					}
				}
			} else {
				// Codes -1, -2 and -3 map to fixed toast texts. Any other non-zero code, for
				// example -7, shows a generic toast that ends with the number.
				if (result == -1) {
					ToastUtils.showToast(context, "sign校验失败");
				} else if (result == -2) {
					ToastUtils.showToast(context, "无此用户名");
				} else if (result == -3) {
					ToastUtils.showToast(context, "密码错误");
				} else {
					ToastUtils.showToast(context, "传入的result有问题，result:"+result);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return vehicleList;
	}
	/**
	 * Parses track points (time, speed, lng, lat) with the same result-code handling as
	 * parseGetVehicleList, except that codes other than -1, -2 and -3 produce no toast. The
	 * returned list is empty on any non-success.
	 */
	public static ArrayList<TrackInfo> parseGetTrack(Context context,String json){
		ArrayList<TrackInfo> trackList = new ArrayList<TrackInfo>();
		try {
			JSONObject jsonObject2 = new JSONObject(json);
			int result = jsonObject2.optInt("result");
			if(result == 0 ){
				// Unlike parseGetVehicleList there is no null check here, so data must be an array
				// whenever result is 0.
				JSONArray jsonArray = jsonObject2.optJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					TrackInfo trackinfo = new TrackInfo();
					JSONObject jsonObject = jsonArray.optJSONObject(i);
					trackinfo.setTime(jsonObject.optString("time"));
					trackinfo.setSpeed(jsonObject.optString("speed"));
					trackinfo.setLng(jsonObject.optString("lng"));
					trackinfo.setLat(jsonObject.optString("lat"));
					trackList.add(trackinfo);
				}
			}else {
				if (jsonObject2.optInt("result") == -1) {
					ToastUtils.showToast(context, "sign校验失败");
				} else if (jsonObject2.optInt("result") == -2) {
					ToastUtils.showToast(context, "无此用户名");
				} else if (jsonObject2.optInt("result") == -3) {
					ToastUtils.showToast(context, "密码错误");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The list is returned even after a JSONException, holding whatever was added before the
		// failure.
		return trackList;
	}
	
	/**
	 * Shared across calls. Only the admin-login and vehicle-number branches of parseDatas assign
	 * it, and the final fallback branch posts it, so it holds the last bean either branch parsed.
	 * It is static and has no synchronization.
	 */
	private static BaseBean basebean;
	/**
	 * 解析封装的新接口
	 * @param context
	 * @param json
	 * @param address
	 * @param handler
	 * @param id
	 * @return
	 */
	public static int parseDatas(final Context context, String json, String address, final Handler handler, int id) {
		// Starts at -1, so a body that the JSONObject constructor rejects is reported as -1.
		int retCode = -1;

		try {
			JSONObject jsonObj = new JSONObject(json);
			// optInt gives 0 for a missing retCode, so a body without one takes the success path.
			retCode = jsonObj.optInt("retCode");
			// A new Gson is built for every call, with the custom adapters registered for Integer,
			// int, Double and double, so every numeric field of the Gson-parsed beans in this
			// method goes through them. Helpers that create their own new Gson() do not use these
			// adapters.
			Gson gson = new GsonBuilder()
					.registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
					.registerTypeAdapter(int.class, new IntegerDefault0Adapter())
					.registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
					.registerTypeAdapter(double.class, new DoubleDefault0Adapter())
					.create();
			// The first matching address wins, so order matters where a condition also tests id.
			// Each branch posts its own message, except the final else, which posts basebean.
			if (retCode == 0) {
				if (address.equals(UrlUtils.QRY_DEVICEDATA))
				{
					// QRY_DEVICEDATA builds the UrlBean variant of QryDeviceData. QRY_DEVICE_DATA,
					// further down, builds the DeviceBean variant through parseQryDeviceData2.
					parseQryDeviceData(context, jsonObj, handler, id);
				}
				/**
				 * 报警管理(报警列表)
				 */
				else if (address.equals(UrlUtils.QUERY_ALERT_LIST)) {
					// The alert list helper posts its message and closes the progress indicator
					// itself, whether or not its rows parse.
					parseQueryAlertList(context, jsonObj, handler, id);
				}
				/**
				 * 报警条件查询
				 */
				else if (address.equals(UrlUtils.QUERY_LIST)) {
					// The raw text is passed along with the parsed object because that helper
					// hands the whole body to Gson.
					parseQuertList(jsonObj, json, handler, id);
				}
				 /**
				  * 报警详细
				  */
				else if(address.equals(UrlUtils.QUERY_HANDLES))
				{
					// The handling-record helper catches its own JSONException, so a bad row means
					// no message for this address while the method still returns 0.
					parseQueryHandles(jsonObj, handler, id);
				}				
				/**
				*保存处理信息
				*/
				else if (address.equals(UrlUtils.SAVE_HANDLE)) {
					// Saving a handle posts no parsed body; the message object is the boxed
					// retCode, which is always 0 on this path.
					Message.obtain(handler, id, retCode).sendToTarget();
				} 
				/**
				 * 车辆里程油耗列表
				 */
				else if (address.equals(UrlUtils.GET_VEHICLE_MIL_LIST)) {
					parseGetVehicleMilList(jsonObj, handler, id);
				} 
				/**
				 * 单个车辆信息
				 */
				else if (address.equals(UrlUtils.GET_VEHICLS)
						&& id == 21) {
					// Both the address and id 21 must match. With another id, the chain keeps
					// testing later branches for this address.
					parseGetVehicles(jsonObj, handler, id);
				} 
				/**
				 * 单个车辆信息详情
				 */
				else if (address.equals(UrlUtils.GET_VEHICLS2)
						&& id == 72) {
					// GET_VEHICLS2 also requires id 72. The whole body, not just data, is given to
					// Gson, so the bean mirrors the full response.
					GetVehicles2 getVehicles2 = gson.fromJson(json, GetVehicles2.class);
					Message.obtain(handler, id, getVehicles2).sendToTarget();
				} 
				/**
				 * 获取里程油耗周统计
				 */
				else if (address.equals(UrlUtils.GET_MIL_WEEK_REPORT) | address.equals(UrlUtils.GET_OIL_WEEK_REPORT)) {
					// The mileage and fuel weekly reports share one parser and both produce a
					// GetMilWeekReport.
					parseGetMilWeekReprt(json, handler, id);
				} 
				/**
				 * 获取小时油耗
				 */
				else if (address.equals(UrlUtils.GET_OBD_MIL_OIl)) {
					// These Gson branches parse the entire response, retCode included, into the
					// bean, and do not check whether data is the empty string first.
					GetObdMilOil getObdMilOil = gson.fromJson(json,
							GetObdMilOil.class);
					Message.obtain(handler, id, getObdMilOil).sendToTarget();
				} 
				/**
				 * 获取月报
				 */
				else if (address.equals(UrlUtils.GET_MONTH_REPORT_FORM)) {
					// Month reports arrive as a single data object, handled field by field.
					parseGetMonthReportForm(jsonObj, handler, id);
				} 
				/**
				 * 根据成员id获取小时行程统计
				 */
				else if (address
						.equals(UrlUtils.GET_OBD_TOTAL_TRIPS_LIST)) {
					// Hourly totals per member come from nested obdTotalTrips and obdMilOil
					// objects inside each data row.
					parseGetObdTotalTripsList(jsonObj, handler,
							id);
				} 
				/**
				 * 根据设备id获取历史轨迹
				 */
				else if (address.equals(UrlUtils.Qry_DEVICE_TRACK_BY_SNS)) {
					// The track-by-sns helper leaves position fields blank for devices whose
					// gpsinfo is "".
					parseQryDeviceTrackBySns(jsonObj, handler, id);
				} 
				//历史轨迹
				else if (address.equals(UrlUtils.FIND_TRACK_HIS)) {
					// Historical tracks require data to be an array with a gpsinfo object in every
					// element.
					parseFindTrackHis(jsonObj, handler, id);
				} else if (address.equals(UrlUtils.GET_OBD_TRIPS_LIST)) {
					parseGetObdTripsList(jsonObj, handler, id);
				} else if (address.equals(UrlUtils.GET_DETAILS_LIST_BY_ID)) {
					parseGetDetailsListById(jsonObj, handler, id);
				} else if (address.equals(UrlUtils.GET_TOTAL_REPORT_FORM)) {
					parseGetTotalReportForm(jsonObj, handler, id);
				} else if (address.equals(UrlUtils.FLLOW_VEHICLE)) {
					Message.obtain(handler, id,(FllowVehicle) gson.fromJson(json, FllowVehicle.class)).sendToTarget();

				} else if (address.equals(UrlUtils.GET_VEHICLE_DEVICE)) {
					// The vehicle-device helper always posts a non-null bean, flagged listIsNull
					// when data is "".
					parseGetVehicleDevice(jsonObj, handler, id);
				} else if (address.equals(UrlUtils.GET_USER_INFO_BY_MOBILE)) {
					GetUserInfoByMobile getUserInfoByMobile = gson.fromJson(json,
							GetUserInfoByMobile.class);
					Message.obtain(handler, id, getUserInfoByMobile)
							.sendToTarget();
				} else if (address.equals(UrlUtils.GET_DEVICE_LIST)) {
					GetDeviceLIst getDeviceLIst = gson.fromJson(json,
							GetDeviceLIst.class);
					Message.obtain(handler, id, getDeviceLIst).sendToTarget();
				} else if (address.equals(UrlUtils.GET_PROVINCE)) {
					ProvinceBean provinceBean = gson.fromJson(json,
							ProvinceBean.class);
					Message.obtain(handler, id, provinceBean).sendToTarget();
				} else if (address.equals(UrlUtils.GET_CITY)) {
					CityBean cityBean = gson.fromJson(json,
							CityBean.class);
					Message.obtain(handler, id, cityBean).sendToTarget();
				} else if (address.equals(UrlUtils.BIND_USER_VEHICLE_DEVICE)) {

					BindUserVehicleDevice bindUserVehicleDevice = gson.fromJson(json, BindUserVehicleDevice.class);
					Message.obtain(handler, id, bindUserVehicleDevice).sendToTarget();
				} else if (address.equals(UrlUtils.UN_BIND_USER_VEHICLE_DEVICE)) {
					// Unbinding posts the fixed string "success" instead of parsing the body.
					Message.obtain(handler, id, "success").sendToTarget();
				} else if (address.equals(UrlUtils.GET_BIND_USER_DEVICE)) {
					// Bound users are parsed field by field, including a nested device list for
					// each user.
					parseGetBindUserDevice(jsonObj, handler, id);
				} else if (address.equals(UrlUtils.QRY_PARTNERS)) {
					// The partner helper always posts a bean whose data list is non-null.
					parseQryPartners(jsonObj, handler, id);
				} else if (address.equals(UrlUtils.GET_ALL_GROUPS)) {
					GetAllGroups getAllGroups = gson.fromJson(json, GetAllGroups.class);
					Message.obtain(handler, id, getAllGroups).sendToTarget();
				} else if (address.equals(UrlUtils.ADD_OR_UPDATE_VEHICLE)) {
					// data may be a bare integer or an object, and only the object form yields an
					// id. For example, data {"id":15} posts "15", while data 1 posts "". A missing
					// data key throws JSONException, which is caught below.
					String vId = "";
					if (!(jsonObj.get("data") instanceof Integer)) {
						vId = jsonObj.getJSONObject("data").optString("id");
					}
					Message.obtain(handler, id, vId).sendToTarget();
				} 
				/**
				 * 获取报警信息
				 */
				else if (address.equals(UrlUtils.GET_ALERT_COUNT)) {
					GetAlertCount getAlertCount = gson.fromJson(json, GetAlertCount.class);
					Message.obtain(handler, id, getAlertCount).sendToTarget();
				} 
				/**
				 * 添加电子围栏
				 */
				else if (address.equals(UrlUtils.ADD_USER_FENCE)) {
					// The new fence id is posted as a string. optString turns a nested object into
					// its JSON text and a missing key into "".
					Message.obtain(handler, id, jsonObj.optString("data"))
							.sendToTarget();
				}
				/**
				 * 删除电子围栏
				 */
				else if (address
						.equals(UrlUtils.DELECT_FENCE)) {
					// Deleting a fence, following a device, adding or updating a partner and
					// saving a device each post an empty string that only signals success.
					Message.obtain(handler, id, "").sendToTarget();
				} 
				else if (address
						.equals(UrlUtils.BASE_URL2)) {
					// BASE_URL2 posts data as text in the same way as fence creation.
					Message.obtain(handler, id, jsonObj.optString("data"))
							.sendToTarget();
				} 
				/**
				 * 查看电子围栏设置
				 */
				else if (address
						.equals(UrlUtils.SEARCH_FENCE)) {
					SearchFenceBean searchFenceBean = gson.fromJson(json,SearchFenceBean.class);
					Message.obtain(handler, id, searchFenceBean).sendToTarget();

				} 
				/**
				 * 设备数据查询
				 */
				else if (address.equals(UrlUtils.QRY_DEVICE_DATA)) {
					// Device data here uses the DeviceBean QryDeviceData, which also carries the
					// page object from the response.
					parseQryDeviceData2(context, jsonObj, handler, id);
				} 
				/**
				 * 车辆跟踪（关注）
				 */
				else if (address.equals(UrlUtils.FOLLOW_DEVICE)) {
					Message.obtain(handler, id, "").sendToTarget();
				} 
				/**
				 * 命令指令下发
				 */
				else if (address.equals(UrlUtils.GET_DEV_ORDER)) {
					GetDevOrderBean getDevOrderBean = gson.fromJson(json,GetDevOrderBean.class);
					Message.obtain(handler, id, getDevOrderBean).sendToTarget();
				} 
				/**
				 *根据条件查询出行程
				 */
				else if (address.equals(UrlUtils.TRIP_QUERY_LIST)) {
					// Stays null when data is the empty string, so the handler receives a null obj
					// for an empty trip result.
					TripQueryList tripQueryList = null;
					if (!jsonObj.get("data").equals("")) {
						 tripQueryList = gson.fromJson(json,
								TripQueryList.class);
					}
					Message.obtain(handler, id, tripQueryList).sendToTarget();
				}
				/**
				 *获取单台设备详细信息
				 */
				else if (address.equals(UrlUtils.GET_DEVUCE_BY_ID)) {
					GetDeviceById getDeviceById = gson.fromJson(json,GetDeviceById.class);
					Message.obtain(handler, id, getDeviceById).sendToTarget();
				}
				/**
				 * 根据设备id获取单台设备位置
				 */
				else if(address.equals(UrlUtils.QUERY_VEHICLE)){
					// Position by device id is parsed from a single data object, with -99
					// placeholders for empty partner and group ids.
					parseQueryVehicle(jsonObj, handler, id);
				}
				/*
				 *获取安卓客户端的最新版本号
				 */
				else if (address.equals(UrlUtils.Get_ANDROID_VERSION)){
					// Falls back to 0 when data is not an integer string, such as "2.1" or "". No
					// handler message is sent; the number is only stored through ShareParamUtils
					// under Constant.GET_Android_Version_From_FUWUQI.
					int version = 0;
					try{
						version = Integer.parseInt(jsonObj.optString("data"));
					}catch (Exception e){
						Log.e("1511", "解析版本号出错");
					}

					ShareParamUtils.putIntParam(context,Constant.GET_Android_Version_From_FUWUQI,version);
				}
				/**
				 * 意见反馈
				 */
				else if (address.equals(UrlUtils.FEED_BACK)){
					// Feedback posts data as text, "" when absent.
					Message.obtain(handler, id, jsonObj.optString("data")).sendToTarget();
				}
				/**
				 * 根据partnerId获取用户信息
				 */
				else if (address.equals(UrlUtils.QRY_PARTNER_USER_BY_P_ID)){
					QryPartnerUserByPId qryPartnerUserByPId = gson.fromJson(json, QryPartnerUserByPId.class);
					Message.obtain(handler, id, qryPartnerUserByPId).sendToTarget();
				}
				/**
				 * 根据partnerId获取车辆树
				 */
				else if (address.equals(UrlUtils.GET_PARTNER_DEVICE_TREE)){
					GetPartnerDeviceTree getPartnerDeviceTree = gson.fromJson(json, GetPartnerDeviceTree.class);
					Message.obtain(handler, id, getPartnerDeviceTree).sendToTarget();
				}
				/**
				 * 获取设备总数
				 */
				else if (address.equals(UrlUtils.GET_DEVICE_NUMBER)){
					GetDeviceNumberBean getDeviceNumberBean = gson.fromJson(json, GetDeviceNumberBean.class);
					Message.obtain(handler, id, getDeviceNumberBean).sendToTarget();
				}
				/**
				 * 查询设备类型
				 */
				else if (address.equals(UrlUtils.QUERY_TYPES)){
					QueryTypesBean queryTypesBean = gson.fromJson(json, QueryTypesBean.class);
					Message.obtain(handler, id, queryTypesBean).sendToTarget();
				}
				/**
				 * 与上一分支条件相同，不会执行
				 */
				else if (address.equals(UrlUtils.QUERY_TYPES)){
					Message.obtain(handler, id, "").sendToTarget();
				}
				/**
				 * 查询是否可以选定当前车辆
				 */
				else if (address.equals(UrlUtils.QUERY_CAN_CHOOSE)){
					QueryCanChooseBean queryCanChooseBean = gson.fromJson(json, QueryCanChooseBean.class);
					Message.obtain(handler, id, queryCanChooseBean).sendToTarget();
				}
				/**
				 * 按行程查询
				 */
				else if (address.equals(UrlUtils.TRIP_QUERY_TRIP_LIST)){
					QueryTripList queryTripList =  gson.fromJson(json, QueryTripList.class);
					Message.obtain(handler, id, queryTripList).sendToTarget();
				}
				/**
				 * 根据条件分页查询智能终端设备名称
				 */
				else if (address.equals(UrlUtils.GET_DEVICE_ALERT_LIST)){
					GetDeviceAlertList getDeviceAlertList = gson.fromJson(json, GetDeviceAlertList.class);
					Message.obtain(handler, id, getDeviceAlertList).sendToTarget();
				}
				/**
				 * 添加或修改成员
				 */
				else if (address.equals(UrlUtils.ADD_OR_UPDATE_PARTNER)){
					Message.obtain(handler, id, "").sendToTarget();
				}
				/**
				 * 获取报警详情
				 */
				else if (address.equals(UrlUtils.GET_DEVICE_ALERT_DETAIL_BY_ID)){
					GetDeviceAlertDetailById getDeviceAlertDetailById = gson.fromJson(json, GetDeviceAlertDetailById.class);
					Message.obtain(handler, id, getDeviceAlertDetailById).sendToTarget();
				}
				/**
				 * 上传图片
				 */
				else if (address.equals(UrlUtils.UP_LOAD_IMAGE)){
					UploadImageBean uploadImageBean = gson.fromJson(json, UploadImageBean.class);
					Message.obtain(handler, id, uploadImageBean).sendToTarget();
				}
				/**
				 * 添加智能设备
				 */
				else if (address.equals(UrlUtils.SAVE_OR_UPDATE_DEVICE)){
					Message.obtain(handler, id, "").sendToTarget();
				}
				/**
				 * 根据备注查询
				 */
				else if (address.equals(UrlUtils.GET_PHONE_LIST)){
					GetPhoneList getPhoneList = gson.fromJson(json, GetPhoneList.class);
					Message.obtain(handler, id, getPhoneList).sendToTarget();
				}
				/**
				 * 查询车辆历史轨迹
				 */
				else if (address.equals(UrlUtils.GET_POINT_BY_USER)){
					GetPointByUser getPointByUser = gson.fromJson(json, GetPointByUser.class);
					Message.obtain(handler, id, getPointByUser).sendToTarget();
				}
				/**
				 * 记录手机用户登录
				 */
				else if (address.equals(UrlUtils.GPS_USER_LOGIN)){
					GpsUserLogin gpsUserLogin = gson.fromJson(json, GpsUserLogin.class);
					Message.obtain(handler, id, gpsUserLogin).sendToTarget();
				}
				/**
				 * 定位查询
				 */
				else if (address.equals(UrlUtils.PHONE_LOCATION_QUERY)){
					// An empty-string data ends the call early: the server message is toasted, the
					// progress indicator is closed and -1 is returned even though retCode was 0.
					// No message reaches the handler.
					if(jsonObj.opt("data").equals("")){
						ToastUtils.showToast(context, jsonObj.optString("message"));
						CommonHelper.closeProgress();
						return -1;
					}
					PhoneLocationQuery phoneLocationQuery = gson.fromJson(json, PhoneLocationQuery.class);
					Message.obtain(handler, id, phoneLocationQuery).sendToTarget();
				}
				/**
				 * 跟踪历史查询
				 */
				else if (address.equals(UrlUtils.GET_PHONE_LOCATION_HIS)){
					GetPhoneLocationHis getPhoneLocationHis = gson.fromJson(json, GetPhoneLocationHis.class);
					Message.obtain(handler, id, getPhoneLocationHis).sendToTarget();
				}
				/**
				 * 跟踪关闭
				 */
				else if (address.equals(UrlUtils.PHONE_LOCATION_CLOSE)){
					// Closing and opening tracking both post the server's message text rather than
					// a bean.
					Message.obtain(handler, id,jsonObj.optString("message")).sendToTarget();
				}
				/**
				 * 跟踪添加
				 */
				else if (address.equals(UrlUtils.PHONE_LOCATION_OPEN)){
					Message.obtain(handler, id,jsonObj.optString("message")).sendToTarget();
				}
				/**
				 * 获取设备型号
				 */
				else if (address.equals(UrlUtils.GET_DEVICE_PATTERN_TYPE)){
					GetDevicePatternType getDevicePatternType = gson.fromJson(json, GetDevicePatternType.class);
					Message.obtain(handler, id, getDevicePatternType).sendToTarget();
				}
				/**
				 * 获取推送管理信息
				 */
				else if (address.equals(UrlUtils.GET_PHONE_PUSH)){
					GetPhonePush getPhonePush = gson.fromJson(json, GetPhonePush.class);
					Message.obtain(handler, id, getPhonePush).sendToTarget();
				}
				/**
				 * 车辆历史报警（旧接口）
				 */
				else if (address.equals(Constant.GET_ALARMBYVEHICLEID)){
					// Constant-keyed branches serve the old interface. parseGetAlarmDatas also
					// uses id to choose the alarm kind (1, 2 or 3) and posts nothing for other
					// ids.
					parseGetAlarmByVehicleId(context, jsonObj, handler, id);
				}
				/**
				 * 已报警/统计报警/区域报警（旧接口）
				 */
				else if (address.equals(Constant.GET_ALARMINFO)){
					parseGetAlarmDatas(context, jsonObj, handler, id);
				} else {
					/**
					 * 管理员登陆
					 */
					if (address.equals(UrlUtils.ADMIN_LOGIN)){
						// Admin login requires data to be an object, because getJSONObject throws
						// otherwise. Its accounttype decides which fields are stored and which
						// bean class is parsed.
						JSONObject jsonObject =  jsonObj.getJSONObject("data");
						String data = jsonObject.toString();
						// accounttype "0" stores tokenId, stores username under "sn" and parses
						// data as OneDeviceLodion. Any other value stores tokenId, userid,
						// partnerid, partnerName and onlyPushFollow and parses AdminLogin. Numeric
						// ids are stored as text, so id 42 becomes "42" and a missing id becomes
						// "0".
						if(jsonObject.optString("accounttype").equals("0")){
							ShareParamUtils.putStringParam(context,"tokenId",jsonObj.optString("tokenId"));
							ShareParamUtils.putStringParam(context,"sn",jsonObject.optString("username"));
							basebean = gson.fromJson(data, OneDeviceLodion.class);
						}else {
							ShareParamUtils.putStringParam(context,"tokenId",jsonObj.optString("tokenId"));
							ShareParamUtils.putStringParam(context,"userid",jsonObject.optInt("id")+"");
							ShareParamUtils.putStringParam(context,"partnerid",jsonObject.optInt("partnerid")+"");
							ShareParamUtils.putStringParam(context, "partnerName", jsonObject.optString("username"));
							ShareParamUtils.putStringParam(context, "onlyPushFollow", jsonObject.optString("onlyPushFollow"));
							basebean = gson.fromJson(data, AdminLogin.class);

						}
						// accounttype is stored for both account kinds, after the kind-specific
						// values.
						ShareParamUtils.putStringParam(context, "accounttype", jsonObject.optString("accounttype"));
						// 旧接口（Constant）请求所需的 session
						parseLoginDatas(context, jsonObj);
						// The push alias is set to data.useraccount with sequence number 1.
						// optString supplies "" when the key is absent.
						JPushInterface.setAlias(context,1,jsonObject.optString("useraccount"));			//极光推送
						Message message = Message.obtain(handler, id, basebean);
						// arg1 tells the handler which bean class obj holds: 0 for
						// OneDeviceLodion, 1 for AdminLogin.
						if(jsonObject.optString("accounttype").equals("0")){
							message.arg1 = 0;
						}else {
							message.arg1 = 1;
						}
						message.sendToTarget();
					}
					/**
					 * 获取车辆数量
					 */
					else if (address.equals(UrlUtils.GET_VEHICLE_NUMBER)){
						// Replaces basebean with a GetVechicleNumber parsed from data, which the
						// shared send below then posts.
						JSONObject jsonObject =  jsonObj.getJSONObject("data");
						String data = jsonObject.toString();
						basebean = gson.fromJson(data, GetVechicleNumber.class);

					}
					// The admin login has sent its own message above. Any other address landing
					// here gets whatever basebean held from the previous call.
					if (!address.equals(UrlUtils.ADMIN_LOGIN)) {
						Message.obtain(handler, id, basebean).sendToTarget();
					}
				}
			} else {

				/**
				 * 服务器返回状态码-1003时，重新登录
				 * 这个状态只在错误返回里
				 */
				if (address.equals(UrlUtils.GET_USER_INFO_BY_MOBILE) && jsonObj.optInt("retCode") == -1) {
					// A -1 from the user-by-mobile lookup is not toasted. The handler instead
					// receives a bean whose errId is "-1", which it can tell apart from a
					// successful lookup.
					GetUserInfoByMobile getUserInfoByMobile = new GetUserInfoByMobile();
					getUserInfoByMobile.setErrId("-1");
					Message.obtain(handler, id, getUserInfoByMobile).sendToTarget();

				}
				else if ((jsonObj.optString("errId").equals("-1003")
						| jsonObj.optString("message").equals("tokenId????"))) {

					// The second condition compares message with a fixed string, and either match
					// is enough. After the toast, an "ExitApp" broadcast is sent and LoginActivity
					// is started from the given context.
					ToastUtils.showToast(context, "登录失效，重新登录");

					Intent intent  = new Intent();
					intent.setAction("ExitApp");
					context.sendBroadcast(intent);

					Intent intent_account2 = new Intent(context,
							LoginActivity.class);
					context.startActivity(intent_account2);

				} else if(address.equals(UrlUtils.BIND_USER_VEHICLE_DEVICE)){
					// Binding failures get a fixed toast. Every other error shows the server's
					// message field, which is "" when absent.
					ToastUtils.showToast(context, "绑定失败");
				}else {

					//给出相应的提示
					ToastUtils.showToast(context,jsonObj.optString("message"));
				}
				// Every error path closes the progress indicator and returns the server's non-zero
				// code, skipping the success tail below.
				CommonHelper.closeProgress();
				return retCode;
			}
			// For these addresses this method leaves the progress indicator open. Every other
			// successful address, including those whose helpers already closed it, has
			// closeProgress called here.
			if(address.equals(UrlUtils.GET_OBD_MIL_OIl)
					|address.equals(UrlUtils.GET_VEHICLS)
					|address.equals(UrlUtils.GET_PARTNER_DEVICE_TREE)
					|address.equals(UrlUtils.UP_LOAD_IMAGE)
					|address.equals(UrlUtils.QRY_DEVICE_DATA)
					|address.equals(UrlUtils.SEARCH_FENCE)
					|address.equals(UrlUtils.GET_VEHICLS2)
					|address.equals(UrlUtils.Qry_DEVICE_TRACK_BY_SNS)
					|address.equals(UrlUtils.GET_POINT_BY_USER)) {

			}else {

				CommonHelper.closeProgress();
			}

		} catch(JSONException e){
			// A JSONException, such as a missing data key or a value of the wrong type, only
			// closes the progress indicator. No message is sent, and the return value is the
			// retCode read so far.
			CommonHelper.closeProgress();
		}catch(IllegalStateException e){
			// IllegalStateException is only logged: the progress indicator stays open and no
			// message is posted.
			Log.e("1511", "IllegalStateException异常："+e.getMessage());

		}catch (JsonSyntaxException e){
			// Gson syntax errors close the progress indicator and force the return value to -1,
			// even when retCode was 0.
			Log.e("1511", "json 解析异常："+e.getMessage());
			CommonHelper.closeProgress();
			retCode = -1;
		}  catch (Exception e){
			// Any other exception, for example a ClassCastException from a helper, closes the
			// progress indicator. Only the alert-count address still posts a result: a
			// GetAlertCount flagged as an empty list, so its handler always receives a message.
			e.printStackTrace();
			CommonHelper.closeProgress();
			if(address.equals(UrlUtils.GET_ALERT_COUNT)){
				GetAlertCount getAlertCount = new GetAlertCount();
				getAlertCount.setListIsNull(true);
				Message.obtain(handler, id, getAlertCount).sendToTarget();
			}
		}
		return retCode;
	}

	/**
	 * An empty-string data yields a bean with an empty list rather than null. Otherwise the whole
	 * object is parsed by a plain Gson, without the numeric adapters used in parseDatas.
	 */
	private static void parseQryPartners(JSONObject jsonObj, Handler handler, int id) throws JSONException {
		QryPartners qryPartners = null;
		Gson gson = new Gson();
		if (!jsonObj.get("data").equals("")) {
			qryPartners = gson.fromJson(jsonObj.toString(), QryPartners.class);
		} else {
			qryPartners = new QryPartners();
			qryPartners.setData(new ArrayList<>());
		}
		Message.obtain(handler, id, qryPartners).sendToTarget();
	}

	/**
	 * Builds the bean by hand rather than with Gson. Most fields use getString or getInt, so each
	 * listed key must be present with a compatible type, or a JSONException stops parsing and no
	 * message is sent.
	 */
	private static void parseGetBindUserDevice(JSONObject jsonObj, Handler handler, int id) throws JSONException {
		GetBindUserDevice getBindUserDevice = new GetBindUserDevice();
		ArrayList<GetBindUserDevice.DataBean> dataList = new ArrayList<>();
		// listIsNull becomes false whenever data is not the empty string, even when data is an
		// empty array.
		if (!jsonObj.get("data").equals("")) {
			getBindUserDevice.setListIsNull(false);
			JSONArray jSONArray = jsonObj.getJSONArray("data");
			for (int i = 0; i < jSONArray.length(); i++) {
				GetBindUserDevice.DataBean dataBean = new GetBindUserDevice.DataBean();
				JSONObject jsonObject = jSONArray.getJSONObject(i);
				// userdeviceId and sex may arrive as "" and are then stored as -1. The other
				// integer fields must be numeric.
				if (jsonObject.get("userdeviceId").equals("")) {
					dataBean.setUserdeviceId(-1);
				} else {
					dataBean.setUserdeviceId(jsonObject.getInt("userdeviceId"));
				}
				dataBean.setMobile(jsonObject.getString("mobile"));
				dataBean.setUserid(jsonObject.optInt("userid"));
				// activestatus is cast, so it must be a JSON string. A number here raises
				// ClassCastException, which reaches the general catch in parseDatas.
				dataBean.setActivestatus((String) jsonObject.get("activestatus"));
				dataBean.setUsername(jsonObject.getString("username"));
				dataBean.setPassword(jsonObject.getString("password"));
				if (jsonObject.get("sex").equals("")) {
					dataBean.setSex(-1);
				} else {
					dataBean.setSex(jsonObject.getInt("sex"));
				}
				dataBean.setEmail(jsonObject.getString("email"));
				dataBean.setIdcard(jsonObject.getString("idcard"));
				dataBean.setProvinceid(jsonObject.optInt("provinceid"));
				dataBean.setCityid(jsonObject.optInt("cityid"));
				dataBean.setProvincename(jsonObject.getString("provincename"));
				dataBean.setCityname(jsonObject.getString("cityname"));
				dataBean.setVehicleid(jsonObject.getInt("vehicleid"));
				dataBean.setPartnerid(jsonObject.getInt("partnerid"));
				dataBean.setVinnumber(jsonObject.getString("vinnumber"));
				dataBean.setCarnumber(jsonObject.getString("carnumber"));
				dataBean.setBrand(jsonObject.getString("brand"));
				dataBean.setEngnumber(jsonObject.getString("engnumber"));
				dataBean.setCompanyAddr(jsonObject.getString("companyAddr"));
				dataBean.setCompanyLat(jsonObject.getString("companyLat"));
				dataBean.setCompanyLon(jsonObject.getString("companyLon"));
				dataBean.setComFenceId(jsonObject.getString("comFenceId"));
				dataBean.setFamilyAddr(jsonObject.getString("familyAddr"));
				dataBean.setFamilyLat(jsonObject.getString("familyLat"));
				dataBean.setFamilyLon(jsonObject.getString("familyLon"));
				dataBean.setFamFenceId(jsonObject.getString("famFenceId"));
				ArrayList<GetBindUserDevice.DataBean.DevicelistBean> devicelistBeen = new ArrayList<>();
				// A devicelist of "" becomes an empty list, so each DataBean carries a non-null
				// devicelist.
				if (!jsonObject.get("devicelist").equals("")) {
					JSONArray jsonArray = jsonObject.getJSONArray("devicelist");
					for (int j = 0; j < jsonArray.length(); j++) {
						GetBindUserDevice.DataBean.DevicelistBean devicelistBean = new GetBindUserDevice.DataBean.DevicelistBean();
						JSONObject jsonObject1 = jsonArray.getJSONObject(j);
						devicelistBean.setId(jsonObject1.getInt("id"));
						devicelistBean.setVehicleid(jsonObject1.getInt("vehicleid"));
						devicelistBean.setSn(jsonObject1.getString("sn"));
						devicelistBean.setPosition(jsonObject1.getString("position"));
						devicelistBean.setRemark(jsonObject1.getString("remark"));
						devicelistBean.setCreatetime(jsonObject1.getString("createtime"));
						devicelistBean.setImei(jsonObject1.getString("imei"));
						devicelistBean.setLastlng(jsonObject1.getString("lastlng"));
						devicelistBean.setLastlat(jsonObject1.getString("lastlat"));
						devicelistBean.setGpstime(jsonObject1.getString("gpstime"));
						devicelistBean.setSimphone(jsonObject1.getString("simphone"));
						devicelistBean.setIccid(jsonObject1.getString("iccid"));
						devicelistBean.setTypecode(jsonObject1.getString("typecode"));
						devicelistBean.setSeqnumber(jsonObject1.getInt("seqnumber"));
						devicelistBean.setPartnerid(jsonObject1.getInt("partnerid"));
						devicelistBean.setConnectedtype(jsonObject1.getString("connectedtype"));
						devicelistBeen.add(devicelistBean);
					}
				}
				dataBean.setDevicelist(devicelistBeen);
				dataList.add(dataBean);
			}
			getBindUserDevice.setData(dataList);
		} else {
			getBindUserDevice.setListIsNull(true);
		}
		Message.obtain(handler, id, getBindUserDevice).sendToTarget();
	}

	/**
	 * When data is present, the whole body goes to a plain Gson and is marked non-empty. Otherwise
	 * an empty bean flagged listIsNull is sent, so the handler receives a non-null object either
	 * way.
	 */
	private static void parseGetVehicleDevice(JSONObject jsonObj, Handler handler, int id) throws JSONException {
		GetVehicleDevice getVehicleDevice = null;
		if (!jsonObj.get("data").equals("")) {
			Gson gson = new Gson();
			getVehicleDevice = gson.fromJson(jsonObj.toString(), GetVehicleDevice.class);
			getVehicleDevice.setListIsNull(false);
		} else {
			getVehicleDevice = new GetVehicleDevice();
			getVehicleDevice.setListIsNull(true);
		}
		Message.obtain(handler, id, getVehicleDevice).sendToTarget();

	}

	/**
	 * data is a single object here, not an array. period is read with getInt, so a non-numeric
	 * period fails the whole parse and no message is sent.
	 */
	private static void parseGetTotalReportForm(JSONObject jsonObj, Handler handler, int id) throws JSONException {
		GetTotalReportForm getTotalReportForm = new GetTotalReportForm();
		if (!jsonObj.get("data").equals("")) {
			getTotalReportForm.setListIsNull(false);
			JSONObject jsonobject = jsonObj.getJSONObject("data");
			GetTotalReportForm.DataBean dataBean = new GetTotalReportForm.DataBean();
			dataBean.setPeriod(jsonobject.getInt("period"));
			dataBean.setTotalOverspdDur(jsonobject.getString("totalOverspdDur"));
			dataBean.setTotalOverspdCount(jsonobject.getString("totalOverspdCount"));
			dataBean.setTotalIdleDur(jsonobject.getString("totalIdleDur"));
			dataBean.setTotalNumOfBrak(jsonobject.getString("totalNumOfBrak"));
			dataBean.setTotalAccCount(jsonobject.getString("totalAccCount"));
			dataBean.setTotalDecCount(jsonobject.getString("totalDecCount"));
			dataBean.setTotalShpturnCount(jsonobject.getString("totalShpturnCount"));
			getTotalReportForm.setData(dataBean);
		} else {
			getTotalReportForm.setListIsNull(true);
		}
		Message.obtain(handler, id, getTotalReportForm).sendToTarget();

	}

	/**
	 * Only the empty case sets listIsNull. When rows exist, the flag keeps the bean's default
	 * value.
	 */
	private static void parseGetDetailsListById(JSONObject jsonObj, Handler handler, int id) throws JSONException {
		GetDetailsListById getDetailsListById = new GetDetailsListById();
		ArrayList<GetDetailsListById.DataBean> dataList = new ArrayList<>();
		if (!jsonObj.get("data").equals("")) {
			JSONArray jSONArray = jsonObj.getJSONArray("data");
			for (int i = 0; i < jSONArray.length(); i++) {
				JSONObject jsonObject = jSONArray.getJSONObject(i);
				GetDetailsListById.DataBean dataBean = new GetDetailsListById.DataBean();
				dataBean.setSn(jsonObject.getString("sn"));
				dataBean.setAccOnTime(jsonObject.getString("accOnTime"));
				dataBean.setAccOffTime(jsonObject.getString("accOffTime"));
				dataBean.setDurTotal(jsonObject.getString("durTotal"));
				dataList.add(dataBean);
			}
			getDetailsListById.setData(dataList);
		} else {
			getDetailsListById.setListIsNull(true);
		}
		Message.obtain(handler, id, getDetailsListById).sendToTarget();

	}

	/**
	 * There is no empty-string check. data must be an array, and every element must hold a gpsinfo
	 * object, whose gpstime becomes the track time.
	 */
	private static void parseFindTrackHis(JSONObject jsonObj, Handler handler, int id) throws JSONException {
		ArrayList<TrackInfo> trackList = new ArrayList<>();
		JSONArray jsonArray = jsonObj.optJSONArray("data");
		for (int i = 0; i < jsonArray.length(); i++) {
			TrackInfo track = new TrackInfo();
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			// The element is replaced by its nested gpsinfo, so every later read comes from that
			// inner object.
			jsonObject = jsonObject.getJSONObject("gpsinfo");
			track.setLat(jsonObject.optString("lat"));
			track.setLng(jsonObject.optString("lng"));
			track.setSpeed(jsonObject.optString("speed"));
			track.setTime(jsonObject.optString("gpstime"));
			track.setDirection(jsonObject.optString("direction"));
			track.setSatelliteNum(jsonObject.optString("satelliteNum"));
			trackList.add(track);
		}
		Message.obtain(handler, id, trackList).sendToTarget();

	}

	/**
	 * page is required: its value is turned back into text and parsed by a plain Gson into the
	 * PageBean. When data is "", the bean is still sent, with the page and an empty list, and no
	 * listIsNull flag.
	 */
	private static void parseQryDeviceData2(Context context, JSONObject jsonObj, Handler handler, int id) throws JSONException {
		QryDeviceData qryDeviceData = new QryDeviceData();
		ArrayList<QryDeviceData.DataBean> dataBeanList = new ArrayList<>();
		qryDeviceData.setPage(new Gson().fromJson(jsonObj.get("page").toString(), QryDeviceData.PageBean.class));
		if (!jsonObj.get("data").equals("")) {
			JSONArray jSONArray = jsonObj.getJSONArray("data");
			for (int i = 0; i < jSONArray.length(); i++) {
				QryDeviceData.DataBean dataBean = new QryDeviceData.DataBean();
				JSONObject jsonObject = jSONArray.getJSONObject(i);
				dataBean.setDevicename(jsonObject.optString("devicename"));
				dataBean.setVehicleState(jsonObject.optString("vehicleState"));
				dataBean.setCommunicationTime(jsonObject.optString("communicationTime"));
				dataBean.setIsFllow(jsonObject.optString("isFllow"));
				dataBean.setSn(jsonObject.optString("sn"));
				dataBean.setId(jsonObject.optString("id"));
				dataBean.setConnectedtype(jsonObject.optString("connectedtype"));
				dataBean.setObjectStete(jsonObject.optString("objectState"));
				dataBean.setDeFenceid(jsonObject.optString("deFenceid"));
				dataBean.setOilPower(jsonObject.optString("oilPower"));
				dataBean.setGposition(jsonObject.optString("gposition"));
				dataBean.setConnect(jsonObject.optString("connect"));
				dataBean.setVoltage(jsonObject.optString("voltage"));
				// vId is stored with opt, keeping its raw JSON type (number, string or nested
				// value) instead of converting it.
				dataBean.setvId(jsonObject.opt("vId"));
				dataBean.setIsObd(jsonObject.optInt("isObd"));
				dataBean.setSignalgsm(jsonObject.optString("signalgsm"));
				dataBean.setTypeid(jsonObject.optString("typeid"));
				// A gpsinfo of "" leaves the position fields unset and gpstime as "". Otherwise
				// gpsinfo must be an object containing gpstime, because the second gpstime read
				// uses getString.
				if (!jsonObject.get("gpsinfo").equals("")) {
					JSONObject jsonObject1 = jsonObject.getJSONObject("gpsinfo");
					dataBean.setGpstime(jsonObject1.optString("gpstime"));
					dataBean.setLocationType(jsonObject1.optString("locationType"));
					dataBean.setLat(jsonObject1.optString("lat"));
					dataBean.setLng(jsonObject1.optString("lng"));
					dataBean.setGpstime(jsonObject1.getString("gpstime"));
					dataBean.setSpeed(jsonObject1.optString("speed"));
					dataBean.setInTime(jsonObject1.optString("intime"));
				} else {
					dataBean.setGpstime("");
				}
				dataBeanList.add(dataBean);
			}
		}
		qryDeviceData.setData(dataBeanList);
		Message.obtain(handler, id, qryDeviceData).sendToTarget();

	}

	/**
	 * When data is "", the bean is sent without setDataBeen ever being called. Each row needs
	 * userName, carnumber, devicename and communicationTime. A gpsinfo of "" blanks lat, lng,
	 * gpstime and speed; otherwise createTime is taken from gpsinfo's intime.
	 */
	private static void parseQryDeviceTrackBySns(JSONObject jsonObj, Handler handler, int id) throws JSONException {
		QryDeviceTrackBySns qryDeviceTrackBySns = new QryDeviceTrackBySns();
		ArrayList<QryDeviceTrackBySns.DataBean> dataBeanList = new ArrayList<>();
		if (!jsonObj.get("data").equals("")) {
			JSONArray jSONArray = jsonObj.getJSONArray("data");
			for (int i = 0; i < jSONArray.length(); i++) {
				QryDeviceTrackBySns.DataBean dataBean = new QryDeviceTrackBySns.DataBean();
				JSONObject jsonObject = jSONArray.getJSONObject(i);
				dataBean.setUserName(jsonObject.getString("userName"));
				dataBean.setCarnumber(jsonObject.getString("carnumber"));
				dataBean.setDevicename(jsonObject.getString("devicename"));
				dataBean.setCommunicationTime(jsonObject.getString("communicationTime"));
				if (!jsonObject.get("gpsinfo").equals("")) {
					JSONObject jsonObject1 = jsonObject.getJSONObject("gpsinfo");
					dataBean.setLat(jsonObject1.optString("lat"));
					dataBean.setLng(jsonObject1.optString("lng"));
					dataBean.setGpstime(jsonObject1.getString("gpstime"));
					dataBean.setSpeed(jsonObject1.optString("speed"));
					dataBean.setCreateTime(jsonObject1.optString("intime"));
				} else {
					dataBean.setLat("");
					dataBean.setLng("");
					dataBean.setGpstime("");
					dataBean.setSpeed("");
				}
				dataBeanList.add(dataBean);
			}
			qryDeviceTrackBySns.setDataBeen(dataBeanList);
		}
		Message.obtain(handler, id, qryDeviceTrackBySns).sendToTarget();

	}

	/**
	 * Reuses the GetObdTotalTripsList bean for per-trip rows by mapping keys: tripDay fills
	 * accOffTime, tripAccCount fills accTotalCount, tripDecCount fills dccTotalCount, tripIdleDur
	 * and tripOverspdDur fill the idle and overspeed durations, and createTime fills both
	 * activeTime and createTime.
	 */
	private static void parseGetObdTripsList(JSONObject jsonObj, Handler handler, int id) throws JSONException {
		GetObdTotalTripsList getObdTotalTripsList = new GetObdTotalTripsList();
		ArrayList<GetObdTotalTripsList.DataBean> dataList = new ArrayList<>();
		if (!jsonObj.get("data").equals("")) {
			getObdTotalTripsList.setListIsNull(false);
			JSONArray jSONArray = jsonObj.getJSONArray("data");
			for (int i = 0; i < jSONArray.length(); i++) {
				GetObdTotalTripsList.DataBean data = new GetObdTotalTripsList.DataBean();
				JSONObject jsonObject = jSONArray.getJSONObject(i);
				data.setUsername(jsonObject.getString("username"));
				data.setDevicename(jsonObject.getString("devicename"));
				data.setCarnumber(jsonObject.getString("carnumber"));
				data.setAccOffTime(jsonObject.getString("tripDay"));
				data.setAccTotalCount(jsonObject.getString("tripAccCount"));
				data.setDccTotalCount(jsonObject.getString("tripDecCount"));
				data.setIdlespdTotalDur(jsonObject.getString("tripIdleDur"));
				data.setOverspdTotalDur(jsonObject.getString("tripOverspdDur"));
				data.setActiveTime(jsonObject.getString("createTime"));
				data.setCreateTime(jsonObject.getString("createTime"));
				data.setTripDetailIds(jsonObject.getString("tripDetailIds"));
				data.setSn(jsonObject.getString("sn"));
				data.setDetailCount(jsonObject.getString("detailCount"));
				data.setTripObdMil(jsonObject.getString("tripObdMil"));
				data.setTripFuelConsum(jsonObject.getString("tripFuelConsum"));
				data.setTripDurTotal(jsonObject.getString("tripDurTotal"));
				dataList.add(data);
				Log.e("1511", "inter 2222222222222222");
			}
			getObdTotalTripsList.setData(dataList);
		} else {
			getObdTotalTripsList.setListIsNull(true);
		}
		Log.e("1511", "inter 1111111111111");
		Message.obtain(handler, id, getObdTotalTripsList).sendToTarget();
	}

	/**
	 * Each row draws on two optional nested objects. obdTotalTrips supplies the counts and
	 * durations, and obdMilOil supplies activeTime. Either one given as "" yields empty strings
	 * instead of failing.
	 */
	private static void parseGetObdTotalTripsList(JSONObject jsonObj, Handler handler, int id) throws JSONException {
		Log.e("1511", "inter parseGetObdTotalTripsList");
		GetObdTotalTripsList getObdTotalTripsList = new GetObdTotalTripsList();
		ArrayList<GetObdTotalTripsList.DataBean> dataList = new ArrayList<>();
		if (!jsonObj.get("data").equals("")) {
			getObdTotalTripsList.setListIsNull(false);
			JSONArray jSONArray = jsonObj.getJSONArray("data");
			for (int i = 0; i < jSONArray.length(); i++) {
				GetObdTotalTripsList.DataBean data = new GetObdTotalTripsList.DataBean();
				JSONObject jsonObject = jSONArray.getJSONObject(i);
				data.setUsername(jsonObject.getString("username"));
				data.setCarnumber(jsonObject.getString("carnumber"));
				if (!jsonObject.get("obdTotalTrips").equals("")) {
					JSONObject jsonObject1 = jsonObject.getJSONObject("obdTotalTrips");
					data.setAccOffTime(jsonObject1.getString("accOffTime"));
					data.setAccTotalCount(jsonObject1.getString("accTotalCount"));
					data.setDccTotalCount(jsonObject1.getString("dccTotalCount"));
					data.setIdlespdTotalDur(jsonObject1.getString("idlespdTotalDur"));
					data.setOverspdTotalDur(jsonObject1.getString("overspdTotalDur"));
				} else {
					data.setAccOffTime("");
					data.setAccTotalCount("");
					data.setDccTotalCount("");
					data.setIdlespdTotalDur("");
					data.setOverspdTotalDur("");
				}
				if (!jsonObject.get("obdMilOil").equals("")) {
					// The row variable is reassigned to the nested object, so this must stay the
					// last read from the row.
					jsonObject = jsonObject.getJSONObject("obdMilOil");
					data.setActiveTime(jsonObject.getString("activeTime"));
				} else {
					data.setActiveTime("");
				}
				dataList.add(data);
				Log.e("1511", "inter 2222222222222222");
			}
			getObdTotalTripsList.setData(dataList);
		} else {
			getObdTotalTripsList.setListIsNull(true);
		}
		Log.e("1511", "inter 1111111111111");
		Message.obtain(handler, id, getObdTotalTripsList).sendToTarget();

	}

	/**
	 * Same single-object shape as the total report, but period is read as a string and the fields
	 * are mileage, fuel and manoeuvre counts. listIsNull is set only when data is empty.
	 */
	private static void parseGetMonthReportForm(JSONObject jsonObj, Handler handler, int id) throws JSONException {
		GetMonthReportForm getMonthReportForm = new GetMonthReportForm();
		if (!jsonObj.get("data").equals("")) {
			JSONObject jsonobject = jsonObj.getJSONObject("data");
			GetMonthReportForm.DataBean dataBean = new GetMonthReportForm.DataBean();
			dataBean.setPeriod(jsonobject.getString("period"));
			dataBean.setTotalMil(jsonobject.getString("totalMil"));
			dataBean.setTotalOil(jsonobject.getString("totalOil"));
			dataBean.setTotalAccCount(jsonobject.getString("totalAccCount"));
			dataBean.setTotalDecCount(jsonobject.getString("totalDecCount"));
			dataBean.setTotalShpturnCount(jsonobject.getString("totalShpturnCount"));
			getMonthReportForm.setData(dataBean);
		} else {
			getMonthReportForm.setListIsNull(true);
		}
		Message.obtain(handler, id, getMonthReportForm).sendToTarget();

	}

	/**
	 * Takes the raw text and parses it twice: once as a JSONObject to test data, then with a plain
	 * Gson into the bean. A missing data key throws JSONException to parseDatas.
	 */
	private static void parseGetMilWeekReprt(String json, Handler handler, int id) throws JSONException {
		GetMilWeekReport report = null;

		JSONObject jsonObj = new JSONObject(json);
		if (!jsonObj.get("data").equals("")) {
			Gson gson = new Gson();
			report = gson.fromJson(json, GetMilWeekReport.class);
			report.setListIsNull(false);
			Log.e("1511", "report:" + report.toString());
		} else {
			report = new GetMilWeekReport();
			report.setListIsNull(true);
		}
		Message.obtain(handler, id, report).sendToTarget();

	}

	/**
	 * Reads one vehicle object. partnerId and groupId given as "" become -99, and a userId of ""
	 * stays "". A numeric userId is turned into text, so 305 becomes "305". These checks use get,
	 * so the keys must exist.
	 */
	private static void parseQueryVehicle(JSONObject jsonObj, Handler handler, int id) throws JSONException {
		QueryVehicleBean queryVehicleBean = new QueryVehicleBean();
		if (!jsonObj.get("data").equals("")) {
			queryVehicleBean.setListIsNull(false);
			QueryVehicleBean.DataBean dataBean = new QueryVehicleBean.DataBean();
			JSONObject jsonObject = jsonObj.getJSONObject("data");
			dataBean.setId(jsonObject.getInt("id"));
			dataBean.setUserName(jsonObject.getString("userName"));
			dataBean.setCarNumber(jsonObject.getString("carNumber"));
			dataBean.setCreatetime(jsonObject.getString("createtime"));
			dataBean.setVehicleState(jsonObject.getString("vehicleState"));
			dataBean.setGroupName(jsonObject.getString("groupName"));
			dataBean.setPartnerName(jsonObject.getString("partnerName"));
			dataBean.setBrand(jsonObject.getString("brand"));
			dataBean.setCarType(jsonObject.getString("carType"));
			dataBean.setVinNumber(jsonObject.getString("vinNumber"));
			dataBean.setUserPhone(jsonObject.getString("userPhone"));
			dataBean.setIsFllow(jsonObject.getString("isFllow"));
			if (jsonObject.get("partnerId").equals("")) {
				dataBean.setPartnerId(-99);
			} else {
				dataBean.setPartnerId(jsonObject.getInt("partnerId"));
			}
			if (jsonObject.get("groupId").equals("")) {
				dataBean.setGroupId(-99);
			} else {
				dataBean.setGroupId(jsonObject.getInt("groupId"));
			}
			if (jsonObject.get("userId").equals("")) {
				dataBean.setUserId("");
			} else {
				dataBean.setUserId(jsonObject.getInt("userId") + "");
			}
			queryVehicleBean.setData(dataBean);
		} else {
			queryVehicleBean.setListIsNull(true);
		}
		Message.obtain(handler, id, queryVehicleBean).sendToTarget();

	}

	/**
	 * Applies the same per-vehicle fields and -99 placeholders as parseQueryVehicle to every
	 * element of a data array, and adds a device list for each vehicle.
	 */
	private static void parseGetVehicles(JSONObject jsonObj, Handler handler, int id) throws JSONException {
		GetVehicls getVehicls = new GetVehicls();
		ArrayList<GetVehicls.DataBean> dataList = new ArrayList<>();
		if (!jsonObj.get("data").equals("")) {
			getVehicls.setListIsNull(false);
			JSONArray jSONArray = jsonObj.getJSONArray("data");
			for (int i = 0; i < jSONArray.length(); i++) {
				GetVehicls.DataBean dataBean = new GetVehicls.DataBean();
				JSONObject jsonObject = jSONArray.getJSONObject(i);
				dataBean.setId(jsonObject.getInt("id"));
				dataBean.setUserName(jsonObject.getString("userName"));
				dataBean.setCarNumber(jsonObject.getString("carNumber"));
				dataBean.setCreatetime(jsonObject.getString("createtime"));
				dataBean.setVehicleState(jsonObject.getString("vehicleState"));
				dataBean.setGroupName(jsonObject.getString("groupName"));
				dataBean.setPartnerName(jsonObject.getString("partnerName"));
				dataBean.setBrand(jsonObject.getString("brand"));
				dataBean.setCarType(jsonObject.getString("carType"));
				dataBean.setVinNumber(jsonObject.getString("vinNumber"));
				dataBean.setUserPhone(jsonObject.getString("userPhone"));
				dataBean.setIsFllow(jsonObject.getString("isFllow"));
				if (jsonObject.get("partnerId").equals("")) {
					dataBean.setPartnerId(-99);
				} else {
					dataBean.setPartnerId(jsonObject.getInt("partnerId"));
				}
				if (jsonObject.get("groupId").equals("")) {
					dataBean.setGroupId(-99);
				} else {
					dataBean.setGroupId(jsonObject.getInt("groupId"));
				}
				if (jsonObject.get("userId").equals("")) {
					dataBean.setUserId("");
				} else {
					dataBean.setUserId(jsonObject.getInt("userId") + "");
				}
				ArrayList<GetVehicls.DataBean.snDataBean> snList = new ArrayList<>();
				// A devicelist of "" still yields one blank snDataBean, so every vehicle's snList
				// has at least one entry. Two devices give two entries, and none gives one blank
				// entry.
				if (jsonObject.get("devicelist").equals("")) {
					snList.add(new GetVehicls.DataBean.snDataBean());
				} else {
					JSONArray jsonArray = jsonObject.getJSONArray("devicelist");
					for (int j = 0; j < jsonArray.length(); j++) {
						GetVehicls.DataBean.snDataBean snDataBean = new GetVehicls.DataBean.snDataBean();
						JSONObject object = jsonArray.getJSONObject(j);
						snDataBean.setSn(object.getString("sn"));
						snDataBean.setConnectedtype(object.getString("connectedtype"));
						// A device whose gpsinfo is "" gets gpstime "". Otherwise gpstime is read
						// with optString, so a missing key also gives "".
						if (!object.get("gpsinfo").equals("")) {
							object = object.getJSONObject("gpsinfo");
							snDataBean.setGpstime(object.optString("gpstime"));
						} else {
							snDataBean.setGpstime("");
						}
						snList.add(snDataBean);
					}
				}
				dataBean.setSnList(snList);
				dataList.add(dataBean);
			}
			getVehicls.setData(dataList);
		} else {
			getVehicls.setListIsNull(true);
		}
		Message.obtain(handler, id, getVehicls).sendToTarget();

	}

	/**
	 * Catches JSONException itself, so a malformed row means nothing is sent while parseDatas
	 * still returns 0. dailyMil is always set to "", and each row's speed-mileage bean carries its
	 * own listIsNull flag.
	 */
	private static void parseGetVehicleMilList(JSONObject jsonObj, Handler handler, int id) {
		GetVehicleMilList getVehicleMilList = new GetVehicleMilList();
		List<GetVehicleMilList.DataBean> dataList = new ArrayList<>();
		try {
			if (!jsonObj.get("data").equals("")) {
				getVehicleMilList.setListIsNull(false);
				JSONArray jSONArray = jsonObj.getJSONArray("data");
				for (int i = 0; i < jSONArray.length(); i++) {
					GetVehicleMilList.DataBean dataBean = new GetVehicleMilList.DataBean();
					JSONObject jsonObject = jSONArray.getJSONObject(i);
					dataBean.setUsername(jsonObject.getString("username"));
					dataBean.setCarnumber(jsonObject.getString("carnumber"));
					GetVehicleMilList.DataBean.ObdSpeedMlieagesBean obdSpeedMlieagesBean = new GetVehicleMilList.DataBean.ObdSpeedMlieagesBean();
					if (!jsonObject.get("obdSpeedMlieages").equals("")) {
						JSONObject obdSpeedMlieages = jsonObject.getJSONObject("obdSpeedMlieages");
						obdSpeedMlieagesBean.setListIsNull(false);
						obdSpeedMlieagesBean.setTotalMil(obdSpeedMlieages.getString("totalMil"));
						obdSpeedMlieagesBean.setAccOffTime(obdSpeedMlieages.getString("accOffTime"));
						obdSpeedMlieagesBean.setDailyMil("");
					} else {
						obdSpeedMlieagesBean.setListIsNull(true);
					}
					dataBean.setObdSpeedMlieages(obdSpeedMlieagesBean);
					dataList.add(dataBean);
				}
				getVehicleMilList.setData(dataList);
			} else {
				getVehicleMilList.setListIsNull(true);
			}
			Message.obtain(handler, id, getVehicleMilList).sendToTarget();
			Log.e("1511", "finish send");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Converts the handling records of an alert. As in parseGetVehicleMilList, a JSONException is
	 * caught here, so the handler gets no message for that response.
	 */
	private static void parseQueryHandles(JSONObject jsonObj, Handler handler, int id) {
		QueryHandles queryHandles = new QueryHandles();
		List<QueryHandles.DataBean> dataBeanList = new ArrayList<>();
		try {
			if (!jsonObj.get("data").equals("")) {
				queryHandles.setListIsNull(false);
				JSONArray jSONArray = jsonObj.getJSONArray("data");
				for (int i = 0; i < jSONArray.length(); i++) {
					QueryHandles.DataBean dataBean = new QueryHandles.DataBean();
					JSONObject jsonObject = jSONArray.getJSONObject(i);
					dataBean.setId(jsonObject.getInt("id"));
					dataBean.setDevicealertid(jsonObject.getInt("devicealertid"));
					dataBean.setId(jsonObject.getInt("id"));
					dataBean.setBatchnum(jsonObject.getString("batchnum"));
					dataBean.setOperatorid(jsonObject.getInt("operatorid"));
					dataBean.setOperatorname(jsonObject.getString("operatorname"));
					dataBean.setHandlecontent(jsonObject.getString("handlecontent"));
					dataBean.setCreatetime(jsonObject.getString("createtime"));
					dataBeanList.add(dataBean);
				}
				queryHandles.setData(dataBeanList);
			} else {
				queryHandles.setListIsNull(true);
			}
			Message.obtain(handler, id, queryHandles).sendToTarget();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * When data is present, the whole body is parsed by a plain Gson; an empty-string data sends a
	 * bean flagged listIsNull. This helper closes the progress indicator itself, and any exception
	 * is printed with nothing sent.
	 */
	private static void parseQuertList(JSONObject jsonObj, String json, Handler handler, int id) {
		try {
			QueryListBean qListBean = null;
			if (!jsonObj.get("data").equals("")) {
				Gson gson = new Gson();
				jsonObj.get("data").toString();
				qListBean = gson.fromJson(json, QueryListBean.class);
			} else {
				qListBean = new QueryListBean();
				qListBean.setListIsNull(true);
			}
			Message.obtain(handler, id, qListBean).sendToTarget();
			CommonHelper.closeProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The message is posted outside the try, so even when a row fails the handler still receives
	 * the bean and the progress indicator is closed. A failure inside the loop leaves listIsNull
	 * false with no list, because setData runs only after the loop; the exception is discarded.
	 */
	private static void parseQueryAlertList(Context context, JSONObject jsonObj, Handler handler, int id) {
		QueryAlertListBean query = new QueryAlertListBean();
		List<QueryAlertListBean.DataBean> list = new ArrayList<QueryAlertListBean.DataBean>();
		try {
			if (!jsonObj.get("data").equals("")) {
				query.setListIsNull(false);
				JSONArray jsonArray = jsonObj.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					QueryAlertListBean.DataBean data = new QueryAlertListBean.DataBean();
					JSONObject jSONObject = jsonArray.getJSONObject(i);
					data.setUsername(jSONObject.getString("username"));
					data.setCarnumber(jSONObject.getString("carnumber"));
					data.setStatus(jSONObject.getInt("status"));
					data.setAlerttime(jSONObject.getString("alerttime"));
					data.setAddress(jSONObject.getString("address"));
					data.setBatchnum(jSONObject.getString("batchnum"));// 编号
					data.setMobileno(jSONObject.getString("mobileno"));
					data.setGroupname(jSONObject.getString("groupname"));
					data.setTypename(jSONObject.getString("typename"));
					// vinnumber and partnername use optString, so rows without them still parse.
					// The getString and getInt fields above are required.
					data.setVinnumber(jSONObject.optString("vinnumber"));//车架号
					data.setPartnername(jSONObject.optString("partnername"));//成员
					data.setTypename(jSONObject.optString("typename"));//报警类型
					list.add(data);

				}
				query.setData(list);
			} else {
				query.setListIsNull(true);
			}
		} catch (Exception e) {

		}
		Message.obtain(handler, id, query).sendToTarget();
		CommonHelper.closeProgress();
	}

	/**
	 * Builds the UrlBean QryDeviceData with opt accessors throughout, so missing row keys become
	 * defaults. Only data and each row's gpsinfo key must exist. An empty-string data is logged
	 * and flagged with listIsNull.
	 */
	private static void parseQryDeviceData(Context context, JSONObject jsonObj, Handler handler, int id) {
		com.ixvafen.zycheguanjia.bean.UrlBean.QryDeviceData qryDeviceData = new com.ixvafen.zycheguanjia.bean.UrlBean.QryDeviceData();
		List<com.ixvafen.zycheguanjia.bean.UrlBean.QryDeviceData.DataBean> list = new ArrayList<com.ixvafen.zycheguanjia.bean.UrlBean.QryDeviceData.DataBean>();
		try {
			if (!jsonObj.get("data").equals("")) {
				JSONArray jsonArray = jsonObj.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					com.ixvafen.zycheguanjia.bean.UrlBean.QryDeviceData.DataBean deviceDataBean = new com.ixvafen.zycheguanjia.bean.UrlBean.QryDeviceData.DataBean();
					JSONObject jSONObject = jsonArray.getJSONObject(i);
					deviceDataBean.setId(jSONObject.optInt("id"));
					deviceDataBean.setImei(jSONObject.optString("imei"));
					deviceDataBean.setSn(jSONObject.optString("sn"));
					deviceDataBean.setStatus(jSONObject.optInt("status"));
					deviceDataBean.setPartnerid(jSONObject.optInt("partnerid"));
					deviceDataBean.setIsonline(jSONObject.optBoolean("isonline"));
					deviceDataBean.setVId(jSONObject.optString("vId"));
					deviceDataBean.setVinnumber(jSONObject.optString("vinnumber"));
					deviceDataBean.setCarnumber(jSONObject.optString("carnumber"));
					deviceDataBean.setLbsInfo(jSONObject.optString("lbsInfo"));
					deviceDataBean.setGroupId(jSONObject.optInt("groupId"));
					deviceDataBean.setGroupName(jSONObject.optString("groupName"));
					deviceDataBean.setPosition(jSONObject.optString("position"));
					deviceDataBean.setDevicetype(jSONObject.optString("devicetype"));
					deviceDataBean.setTypecode(jSONObject.optString("typecode"));
					deviceDataBean.setOperatorid(jSONObject.optString("operatorid"));
					deviceDataBean.setSeqnumber(jSONObject.optInt("seqnumber"));
					deviceDataBean.setPartnername(jSONObject.optString("partnername"));
					deviceDataBean.setVIds(jSONObject.optString("vIds"));
					deviceDataBean.setIsOnlinevIds(jSONObject.optString("isOnlinevIds"));
					deviceDataBean.setVehicleState(jSONObject.optString("vehicleState"));
					deviceDataBean.setStopTime(jSONObject.optString("stopTime"));
					deviceDataBean.setCommunicationTime(jSONObject.optString("communicationTime"));
					deviceDataBean.setIsObd(jSONObject.optString("isObd"));
					deviceDataBean.setConnectedtype(jSONObject.optString("connectedtype"));
					deviceDataBean.setUserName(jSONObject.optString("userName"));
					deviceDataBean.setUserPhone(jSONObject.optString("userPhone"));
					com.ixvafen.zycheguanjia.bean.UrlBean.QryDeviceData.DataBean.GpsinfoBean gpsinfoBean = new com.ixvafen.zycheguanjia.bean.UrlBean.QryDeviceData.DataBean.GpsinfoBean();
					// gpsinfo is compared by its text. A value of "" fills every position field
					// with "" and the id with -1, so each row gets a non-null GpsinfoBean.
					if(jSONObject.get("gpsinfo").toString().equals("")){
						gpsinfoBean.setLoType("");
						gpsinfoBean.setPrecision("");//精度
						gpsinfoBean.setSpeed("");//速度
						gpsinfoBean.setDirection("");//方向
						gpsinfoBean.setElevation("");
						gpsinfoBean.setDevtime("");
						gpsinfoBean.setLng("");//经度
						gpsinfoBean.setOriLocationType("");
						gpsinfoBean.setId(-1);
						gpsinfoBean.setGpstime("");
						gpsinfoBean.setDeviceNo("");
						gpsinfoBean.setLaType("");
						gpsinfoBean.setLocationType("");
						gpsinfoBean.setIntime("");
						gpsinfoBean.setIsValid("");
						gpsinfoBean.setSatelliteNum("");
						gpsinfoBean.setLat("");
						deviceDataBean.setGpsinfo(gpsinfoBean);
					}else{
						JSONObject jsonObject1 = jSONObject.optJSONObject("gpsinfo");
						gpsinfoBean.setLoType(jsonObject1.optString("loType"));
						gpsinfoBean.setPrecision(jsonObject1.optString("precision"));//精度
						gpsinfoBean.setSpeed(jsonObject1.optString("speed"));//速度
						gpsinfoBean.setDirection(jsonObject1.optString("direction"));//方向
						gpsinfoBean.setElevation(jsonObject1.optString("elevation"));
						gpsinfoBean.setDevtime(jsonObject1.optString("devtime"));
						gpsinfoBean.setLng(jsonObject1.optString("lng"));//经度
						gpsinfoBean.setOriLocationType(jsonObject1.optString("oriLocationType"));
						gpsinfoBean.setId(jsonObject1.optInt("id"));
						gpsinfoBean.setGpstime(jsonObject1.optString("gpstime"));
						gpsinfoBean.setDeviceNo(jsonObject1.optString("deviceNo"));
						gpsinfoBean.setLaType(jsonObject1.optString("laType"));
						gpsinfoBean.setLocationType(jsonObject1.optString("locationType"));
						gpsinfoBean.setIntime(jsonObject1.optString("intime"));
						gpsinfoBean.setIsValid(jsonObject1.optString("isValid"));
						gpsinfoBean.setSatelliteNum(jsonObject1.optString("satelliteNum"));
						gpsinfoBean.setLat(jsonObject1.optString("lat"));
						deviceDataBean.setGpsinfo(gpsinfoBean);
					}
					list.add(deviceDataBean);
				}
				qryDeviceData.setData(list);
			} else {
				Log.e("1511", "data is null");
				qryDeviceData.setListIsNull(true);
			}
			Message.obtain(handler, id, qryDeviceData).sendToTarget();
			CommonHelper.closeProgress();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/*********************
     * 以下为旧接口（Constant）的解析方法
     ************************/

	/**
	 * 解析设备历史
	 */
	private static int parseGetActiveDevicePeriod(Context context,
			JSONObject jsonObject, Handler handler, int id) {
		// Returns 0 after posting the list of activeDeviceNumber and activeDate pairs. It returns
		// -1 without posting when data is not an array or a row is not an object.
		ArrayList<ActiveDeviceNumberInfo> activeNumberInfoList = new ArrayList<ActiveDeviceNumberInfo>();
		try {
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				ActiveDeviceNumberInfo info = new ActiveDeviceNumberInfo();
				JSONObject jsonObject2 = jsonArray.getJSONObject(i);
				info.setActiveDeviceNumber(jsonObject2
						.optString("activeDeviceNumber"));
				info.setActiveDate(jsonObject2.optString("activeDate"));
				activeNumberInfoList.add(info);
			}
			Message.obtain(handler, id, activeNumberInfoList).sendToTarget();
			return 0;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * 解析历史报警信息
	 * 
	 * @param context
	 * @param jsonObject
	 * @param handler
	 * @param id
	 * @return
	 */
	private static int parseGetAlarmByVehicleId(Context context,
			JSONObject jsonObject, Handler handler, int id) {
		// Reads data.list. Returns 0 after posting, or -5 without posting when either level is
		// missing or of the wrong type.
		ArrayList<AlarmByVehicleInfo> alarmInfoList = new ArrayList<AlarmByVehicleInfo>();
		try {
			JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray(
					"list");
			for (int i = 0; i < jsonArray.length(); i++) {
				AlarmByVehicleInfo alarmByVehicleInfo = new AlarmByVehicleInfo();
				JSONObject jsonObject2 = jsonArray.getJSONObject(i);
				alarmByVehicleInfo.setCreateTime(jsonObject2
						.optString("createTime"));
				alarmByVehicleInfo.setAlarmName(jsonObject2
						.optString("alarmName"));
				alarmByVehicleInfo.setLat(jsonObject2.optString("lat"));
				alarmByVehicleInfo.setLng(jsonObject2.optString("lng"));
				alarmInfoList.add(alarmByVehicleInfo);
			}
			Message.obtain(handler, id, alarmInfoList).sendToTarget();
		} catch (JSONException e) {
			e.printStackTrace();
			return -5;
		}

		return 0;
	}

	/**
	 * 解析高风险报警对象
	 * 
	 * @param context
	 * @param jsonObject
	 * @param handler
	 * @param id
	 */
	private static int parseGetHighRistAlarmInfo(Context context,
			JSONObject jsonObject, Handler handler, int id) {
		// Collects four optional alarm arrays from the data object into a map keyed by their JSON
		// names. Each key is always put, so an absent array appears as an empty list plus a log
		// line, never as a missing key. data itself must be an object.
		Map<String, ArrayList<?>> data = new HashMap<String, ArrayList<?>>();
		ArrayList<ReportAlarmInfo> cutoffList = new ArrayList<ReportAlarmInfo>();
		ArrayList<FenceAlarmInfo> outOfFenceList = new ArrayList<FenceAlarmInfo>();
		// Out-of-fence and repeat-pledge entries share FenceAlarmInfo and the same field mapping.
		ArrayList<FenceAlarmInfo> repeatpledgeList = new ArrayList<FenceAlarmInfo>();
		ArrayList<StatisticsAlarmInfo> longStopList = new ArrayList<StatisticsAlarmInfo>();
		JSONObject jsonObject2 = jsonObject.optJSONObject("data");
		JSONArray jsonArray = jsonObject2.optJSONArray("cutOffList");
		if (jsonArray != null) {// 断电报警
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jo = jsonArray.optJSONObject(i);
				ReportAlarmInfo info = new ReportAlarmInfo();
				info.setCreateTime(jo.optString("createTime"));
				info.setSn(jo.optString("sn"));
				info.setName(jo.optString("name"));
				info.setLat(jo.optString("lat"));
				info.setLng(jo.optString("lng"));
				info.setAlarmType(jo.optString("alarmType"));
				cutoffList.add(info);
			}
		} else {
			Log.e("1511", "cutOff is null");
		}
		jsonArray = jsonObject2.optJSONArray("outOfFenceList");
		if (jsonArray != null) {// 出围栏报警
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jo = jsonArray.optJSONObject(i);
				FenceAlarmInfo info = new FenceAlarmInfo();
				info.setName(jo.optString("name"));
				info.setElectricFenceType(jo.optString("electricFenceType"));
				info.setSn(jo.optString("sn"));
				info.setElectricFenceName(jo.optString("electricFenceName"));
				info.setAlarmRange(jo.optString("alarmRange"));
				info.setTriggerType(jo.optString("triggerType"));
				info.setAlarmTime(jo.optString("alarmTime"));
				outOfFenceList.add(info);
			}
		} else {
			Log.e("1511", "outOfFence is null");
		}

		jsonArray = jsonObject2.optJSONArray("repeatPledgeList");
		if (jsonArray != null) {// 重复抵押报警
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jo = jsonArray.optJSONObject(i);
				FenceAlarmInfo info = new FenceAlarmInfo();
				info.setName(jo.optString("name"));
				info.setElectricFenceType(jo.optString("electricFenceType"));
				info.setSn(jo.optString("sn"));
				info.setElectricFenceName(jo.optString("electricFenceName"));
				info.setAlarmRange(jo.optString("alarmRange"));
				info.setTriggerType(jo.optString("triggerType"));
				info.setAlarmTime(jo.optString("alarmTime"));
				repeatpledgeList.add(info);
			}

		} else {
			Log.e("1511", "repeatPledgeList is null");
		}
		jsonArray = jsonObject2.optJSONArray("longStopList");
		if (jsonArray != null) {// 长期停车报警
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jo = jsonArray.optJSONObject(i);
				StatisticsAlarmInfo info = new StatisticsAlarmInfo();
				info.setCreateTime(jo.optString("createTime"));
				info.setSn(jo.optString("sn"));
				info.setName(jo.optString("name"));
				info.setType(jo.optString("type"));
				longStopList.add(info);
			}
		} else {
			Log.e("1511", "longStopList is null");
		}
		data.put("cutOffList", cutoffList);
		data.put("outOfFenceList", outOfFenceList);
		data.put("repeatPledgeList", repeatpledgeList);
		data.put("longStopList", longStopList);
		// The handler receives the map, not a bean, and reads each list by its key.
		Message.obtain(handler, id, data).sendToTarget();
		return 0;
	}

	/**
	 * 解析高风险对象SIM卡状态
	 * 
	 * @param context
	 * @param jsonObjct
	 * @param handler
	 * @param id
	 */

	private static int parseGetHighRistsimInfo(Context context,
			JSONObject jsonObjct, Handler handler, int id) {
		// Applies the same pattern to four SIM status lists of plain strings. The map keys match
		// the JSON keys, so data.invalidList ["a","b"] becomes invalidList -> [a, b], and an
		// absent array becomes an empty list.
		Map<String, ArrayList<String>> data = new HashMap<String, ArrayList<String>>();
		ArrayList<String> arrearageList = new ArrayList<String>();
		ArrayList<String> invalidList = new ArrayList<String>();
		ArrayList<String> soonArrearageList = new ArrayList<String>();
		ArrayList<String> outdateList = new ArrayList<String>();
		JSONArray jsonArray;
		JSONObject jsonObject = jsonObjct.optJSONObject("data");
		jsonArray = jsonObject.optJSONArray("arrearageList");
		if (jsonArray != null) {// 欠费处理
			for (int i = 0; i < jsonArray.length(); i++) {
				// optString converts non-string items to text, so 12345 becomes "12345".
				arrearageList.add(jsonArray.optString(i));
			}
		} else {
			Log.e("1511", "arrearage is empty");
		}
		jsonArray = jsonObject.optJSONArray("invalidList");
		if (jsonArray != null) {// 失效处理
			for (int i = 0; i < jsonArray.length(); i++) {
				invalidList.add(jsonArray.optString(i));
			}
		} else {
			Log.e("1511", "invalid is empty");
		}
		jsonArray = jsonObject.optJSONArray("soonArrearageList");
		if (jsonArray != null) {// 快到期处理
			for (int i = 0; i < jsonArray.length(); i++) {
				soonArrearageList.add(jsonArray.optString(i));
			}

		} else {
			Log.e("1511", "soonArrearage is empty");
		}
		jsonArray = jsonObject.optJSONArray("outdateList");
		if (jsonArray != null) {// 已过期处理
			for (int i = 0; i < jsonArray.length(); i++) {
				outdateList.add(jsonArray.optString(i));
			}
		} else {
			Log.e("1511", "outdate is empty");
		}
		data.put("arrearageList", arrearageList);
		data.put("soonArrearageList", soonArrearageList);
		data.put("invalidList", invalidList);
		data.put("outdateList", outdateList);
		Message.obtain(handler, id, data).sendToTarget();
		return 0;
	}

	/**
	 * 解析运营数据对象
	 * 
	 * @param context
	 * @param jsonObject
	 * @param handler
	 * @return
	 */
	private static int parseOperationData(Context context,
			JSONObject jsonObject, Handler handler, int id) {
		// Uses the same mapping as parseGetVehicleList plus vehicleId. Nothing is posted when data
		// is not an array, yet 0 is returned in both cases.
		JSONArray jsonArray = jsonObject.optJSONArray("data");
		ArrayList<VehicleInfo> datasList = new ArrayList<VehicleInfo>();
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				VehicleInfo vehicleInfo = new VehicleInfo();
				JSONObject jsonObject2 = jsonArray.optJSONObject(i);
				vehicleInfo.setSn(jsonObject2.optString("sn"));
				vehicleInfo.setMileage(jsonObject2.optString("mileage"));
				vehicleInfo.setNoticuser(jsonObject2.optInt("noticuser"));
				vehicleInfo.setRemark(jsonObject2.optString("remark"));
				vehicleInfo.setEngine(jsonObject2.optString("engine"));
				vehicleInfo.setShopcontactor(jsonObject2
						.optString("shopcontactor"));
				vehicleInfo.setActiveDate(jsonObject2.optString("activeDate"));
				vehicleInfo.setVehicleTypeName(jsonObject2
						.optString("vehicleTypeName"));
				vehicleInfo.setStandno(jsonObject2.optString("standno"));
				vehicleInfo.setBuyDate(jsonObject2.optString("buyDate"));
				vehicleInfo.setIdnum(jsonObject2.optString("idnum"));
				vehicleInfo.setDescription(jsonObject2
						.optString("description"));
				vehicleInfo.setDisplacement(jsonObject2
						.optString("displacement"));
				vehicleInfo.setUserTel(jsonObject2.optString("userTel"));
				vehicleInfo.setName(jsonObject2.optString("name"));
				vehicleInfo.setUserSex(jsonObject2.optInt("userSex"));
				vehicleInfo.setShopPhone(jsonObject2.optString("shopPhone"));
				vehicleInfo.setIsuse(jsonObject2.optInt("isuse"));
				vehicleInfo.setSn2(jsonObject2.optString("sn2"));
				vehicleInfo.setVehicleId(jsonObject2.optInt("vehicleId"));
				datasList.add(vehicleInfo);
			}
			Message.obtain(handler, id, datasList).sendToTarget();
		}
		return 0;
	}

	/**
	 * 解析设备实时数据
	 * 
	 * @param context
	 * @param jsonObject
	 * @param handler
	 * @param id
	 * @return
	 */
	private static int parseGetDeviceStatInfo(Context context,
			JSONObject jsonObject, Handler handler, int id) {
		// data must be an array of objects. Name and online and offline counts are read as
		// strings; the list is posted and 0 returned.
		ArrayList<DeviceStatisticsInfo> deviceDatas = new ArrayList<DeviceStatisticsInfo>();
		JSONArray jsonArray = jsonObject.optJSONArray("data");
		for (int i = 0; i < jsonArray.length(); i++) {
			DeviceStatisticsInfo device = new DeviceStatisticsInfo();
			JSONObject jsonObject2 = jsonArray.optJSONObject(i);
			device.setName(jsonObject2.optString("name"));
			device.setOnlineCount(jsonObject2.optString("onlineCount"));
			device.setOfflineCount(jsonObject2.optString("offlineCount"));
			deviceDatas.add(device);
		}
		Message.obtain(handler, id, deviceDatas).sendToTarget();
		return 0;
	}

	/**
	 * id serves both as the message what and as the alarm-kind selector: 1 for power-cut alarms, 2
	 * for long-stop alarms, 3 for fence alarms. Any other id posts nothing, and 0 is returned in
	 * every case.
	 */
	private static int parseGetAlarmDatas(Context context,
			JSONObject jsonObject, Handler handler, int id) {
		// 以下是高风险中的各类报警信息
		if (id == 1) {
			// 断电报警信息
			ArrayList<ReportAlarmInfo> datas = new ArrayList<ReportAlarmInfo>();
			try {
				JSONArray jsonArray = jsonObject.optJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					ReportAlarmInfo reportAlarmInfo = new ReportAlarmInfo();
					JSONObject object = jsonArray.getJSONObject(i);
					reportAlarmInfo.setCreateTime(object
							.optString("createTime"));
					reportAlarmInfo.setSn(object.optString("sn"));
					reportAlarmInfo.setName(object.optString("name"));
					reportAlarmInfo.setLat(object.optString("lat"));
					reportAlarmInfo.setLng(object.optString("lng"));
					// Only alarmType uses getString, so a row without it raises JSONException and
					// the whole list is left unposted.
					reportAlarmInfo.setAlarmType(object.getString("alarmType"));
					datas.add(reportAlarmInfo);
				}
				Message.obtain(handler, id, datas).sendToTarget();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (id == 2) {
			// 长期停车报警信息
			ArrayList<StatisticsAlarmInfo> datas = new ArrayList<StatisticsAlarmInfo>();
			try {
				JSONArray jsonArray = jsonObject.optJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					StatisticsAlarmInfo alarmInfo = new StatisticsAlarmInfo();
					JSONObject object = jsonArray.getJSONObject(i);
					alarmInfo.setCreateTime(object.optString("createTime"));
					alarmInfo.setSn(object.optString("sn"));
					alarmInfo.setName(object.optString("name"));
					alarmInfo.setType(object.optString("type"));
					datas.add(alarmInfo);
				}
				Message.obtain(handler, id, datas).sendToTarget();
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (id == 3) {
			// 电子围栏报警信息
			ArrayList<FenceAlarmInfo> datas = new ArrayList<FenceAlarmInfo>();
			try {
				JSONArray jsonArray = jsonObject.optJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					FenceAlarmInfo alarmInfo = new FenceAlarmInfo();
					JSONObject object = jsonArray.getJSONObject(i);
					alarmInfo.setName(object.optString("name"));
					alarmInfo
							.setElectricFenceType(object
									.optString("electricFenceType"));
					alarmInfo.setSn(object.optString("sn"));
					alarmInfo.setElectricFenceName(object
							.optString("electricFenceName"));
					alarmInfo.setAlarmRange(object.optString("alarmRange"));
					alarmInfo.setTriggerType(object.optString("triggerType"));
					alarmInfo.setAlarmTime(object.optString("alarmTime"));
					datas.add(alarmInfo);
				}
				Message.obtain(handler, id, datas).sendToTarget();

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * 获取指定会员关注列表
	 * 
	 * @param context
	 * @param jsonObject
	 * @param handler
	 * @param id
	 * @return
	 */
	private static int parseGetFavoritesVehicle(Context context,
			JSONObject jsonObject, Handler handler, int id) {
		// Posts only data.idString as a string, "" if absent. Returns -1 without posting when data
		// is not an object.
		try {
			JSONObject object = jsonObject.getJSONObject("data");
			Message.obtain(handler, id, object.optString("idString"))
					.sendToTarget();
		} catch (JSONException e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}

	private static int parseTrackDatas(Context context, JSONObject jsonObject,
			Handler handler, int id) {
		// data must be an array. Posts TrackInfo points built with opt accessors and logs how many
		// there are.
		JSONArray jsonArray = jsonObject.optJSONArray("data");
		ArrayList<TrackInfo> trackList = new ArrayList<TrackInfo>();
		for (int i = 0; i < jsonArray.length(); i++) {
			TrackInfo trackInfo = new TrackInfo();
			JSONObject jsonObject2 = jsonArray.optJSONObject(i);
			trackInfo.setTime(jsonObject2.optString("time"));
			trackInfo.setSpeed(jsonObject2.optString("speed"));
			trackInfo.setLng(jsonObject2.optString("lng"));
			trackInfo.setLat(jsonObject2.optString("lat"));
			trackList.add(trackInfo);
		}
		Log.e("1511", "size:" + trackList.size());
		Message.obtain(handler, id, trackList).sendToTarget();
		return 0;
	}

	private static int parseVehicleList(Context context, JSONObject jsonObject,
			Handler handler, int id) {
		// Like parseOperationData, but also records lastRtTime for each vehicle.
		JSONArray jsonArray = jsonObject.optJSONArray("data");
		ArrayList<VehicleInfo> datasList = new ArrayList<VehicleInfo>();
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				VehicleInfo vehicleInfo2 = new VehicleInfo();
				JSONObject jsonObject2 = jsonArray.optJSONObject(i);
				vehicleInfo2.setSn(jsonObject2.optString("sn"));
				vehicleInfo2.setMileage(jsonObject2.optString("mileage"));
				vehicleInfo2.setNoticuser(jsonObject2.optInt("noticuser"));
				vehicleInfo2.setRemark(jsonObject2.optString("remark"));
				vehicleInfo2.setEngine(jsonObject2.optString("engine"));
				vehicleInfo2.setShopcontactor(jsonObject2
						.optString("shopcontactor"));
				vehicleInfo2.setActiveDate(jsonObject2.optString("activeDate"));
				vehicleInfo2.setVehicleTypeName(jsonObject2
						.optString("vehicleTypeName"));
				vehicleInfo2.setStandno(jsonObject2.optString("standno"));
				vehicleInfo2.setBuyDate(jsonObject2.optString("buyDate"));
				vehicleInfo2.setIdnum(jsonObject2.optString("idnum"));
				vehicleInfo2.setDescription(jsonObject2
						.optString("description"));
				vehicleInfo2.setDisplacement(jsonObject2
						.optString("displacement"));
				vehicleInfo2.setUserTel(jsonObject2.optString("userTel"));
				vehicleInfo2.setName(jsonObject2.optString("name"));
				vehicleInfo2.setUserSex(jsonObject2.optInt("userSex"));
				vehicleInfo2.setShopPhone(jsonObject2.optString("shopPhone"));
				vehicleInfo2.setIsuse(jsonObject2.optInt("isuse"));
				vehicleInfo2.setSn2(jsonObject2.optString("sn2"));
				vehicleInfo2.setVehicleId(jsonObject2.optInt("vehicleId"));
				vehicleInfo2.setLastRtTime(jsonObject2.optString("lastRtTime"));
				datasList.add(vehicleInfo2);
			}
			Message.obtain(handler, id, datasList).sendToTarget();
		}
		return 0;
	}

	/**
	 * Stores data.session through ShareParamUtils and returns 0; an empty session returns -1 and
	 * stores nothing. A data value that is not an object throws JSONException to the caller.
	 * parseDatas calls this during admin login.
	 */
	public static int parseLoginDatas(Context context, JSONObject jsonObject)
			throws JSONException {

		String session = jsonObject.getJSONObject("data").optString("session");
		// optString gives "" for a missing key, so absent and empty sessions take the same -1
		// path.
		if (session.equals("") | session.isEmpty()) {
			return -1;
		} else {
			ShareParamUtils.putStringParam(context, "session", session);
			return 0;
		}
	}

	/**
	 * Converts the summary counts to strings. optInt turns missing or non-numeric counts into "0",
	 * and vehicleCount 12 becomes "12". data must be an object, or JSONException reaches the
	 * caller.
	 */
	public static int parseSummaryInfoDatas(Context context,
			JSONObject jsonObject, Handler handler, int id)
			throws JSONException {
		JSONObject jo = jsonObject.getJSONObject("data");
		SummaryInfo info = new SummaryInfo();
		info.setVehicleCount("" + jo.optInt("vehicleCount"));
		info.setOnlineVehicleCount("" + jo.optInt("onlineVehicleCount"));
		info.setInvalidVehicleCount("" + jo.optInt("invalidVehicleCount"));
		info.setOfflineVehicleCount("" + jo.optInt("offlineVehicleCount"));
		info.setAlarmCount("" + jo.optInt("alarmCount"));
		Message.obtain(handler, id, info).sendToTarget();
		return 0;
	}
}
