/*
 * Posts form parameters to UrlUtils.BASE_URL plus a path through the zhy OkHttpUtils wrapper and
 * turns the JSON reply into a Handler message. okHttpPostRequest records the path, context and
 * message code, then creates a RequrestCallBack that snapshots them; the callback shows errors as
 * toasts and passes reply bodies to parseData. parseData reads retCode, and on 0 picks a Gson bean
 * class or a plain value by request path and sends it with the caller's code as Message.what.
 * Nonzero codes become toasts or a forced return to LoginActivity. The progress dialog opened by
 * the request is closed on most paths.
 */
package com.ixvafen.zycheguanjia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.zycheguanjia.LoginActivity;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDevOrderBean;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDeviceAlertDetailById;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDeviceAlertList;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDeviceById;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetDeviceNumberBean;
import com.ixvafen.zycheguanjia.bean.DeviceBean.QueryCanChooseBean;
import com.ixvafen.zycheguanjia.bean.DeviceBean.QueryTripList;
import com.ixvafen.zycheguanjia.bean.DeviceBean.QueryTypesBean;
import com.ixvafen.zycheguanjia.bean.DeviceBean.SearchFenceBean;
import com.ixvafen.zycheguanjia.bean.DeviceBean.TripQueryList;
import com.ixvafen.zycheguanjia.bean.DeviceBean.UploadImageBean;
import com.ixvafen.zycheguanjia.bean.UrlBean.AdminLogin;
import com.ixvafen.zycheguanjia.bean.UrlBean.BaseBean;
import com.ixvafen.zycheguanjia.bean.UrlBean.BindUserVehicleDevice;
import com.ixvafen.zycheguanjia.bean.UrlBean.CityBean;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetAlertCount;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetAllGroups;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetDeviceLIst;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetPartnerDeviceTree;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetUserInfoByMobile;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetVechicleNumber;
import com.ixvafen.zycheguanjia.bean.UrlBean.ProvinceBean;
import com.ixvafen.zycheguanjia.bean.UrlBean.QryPartnerUserByPId;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POST helper built on the zhy OkHttpUtils wrapper. Per-request state is kept in static fields
 * that each callback copies when it is created, so a response is handled with the values of the
 * call that started it.
 */
public class OkhttpPostTest {
    /**
     * Path of the request being started; each callback copies it and uses it to choose how the
     * reply is handled.
     */
    private static String REQUEST_ADDRESS;
    /**
     * Holds the last GET_VEHICLE_NUMBER result; parseData sends this field for every address that
     * reaches its final else branch.
     */
    private static BaseBean basebean;
    private static Context ActivityContext;
    private static Context mContext;
    /**
     * Caller-chosen code that becomes Message.what of the reply message.
     */
    private static int From_where;
    //************************************网络请求**************************************************
    public synchronized static void okHttpPostRequest(final Context context, String requireParam, Map<String, String> params, final Handler handler, int from_where, boolean is_showSpinner) {
        Log.e("1511"," require Param:"+requireParam);
        if (is_showSpinner) {
            CommonHelper.showProgress((Activity) context, "加载中...");
        }
        // These must be set before the callback is created, because RequrestCallBack copies them
        // into its own fields.
        mContext = context;
        ActivityContext = context;
        REQUEST_ADDRESS = requireParam;
        From_where=from_where;
        // The callback copies the static fields in its field initializers, which run while it is
        // constructed here, before execute starts the request.
        com.zhy.http.okhttp.OkHttpUtils
                .post()
                .url(UrlUtils.BASE_URL+requireParam)
                .params(params)
                .build()
                .execute(new RequrestCallBack(handler));
    }
    //******************************RequrestCallBack*************************************************
    public static class RequrestCallBack extends StringCallback {
        private Handler mHandler;
        /**
         * Final copies taken at construction; a later request that rewrites the static fields does
         * not change what this callback uses.
         */
        private final String REQUEST_ADDRESS = OkhttpPostTest.REQUEST_ADDRESS;
        private final Context mContext = OkhttpPostTest.mContext;
        private final int From_where = OkhttpPostTest.From_where;

        public RequrestCallBack(Handler handler) {
            mHandler = handler;
        }

        @Override
        public void onError(Call call, Exception e, int i) {
            Log.e("1511", "onError:" + e.getMessage());
            // For the four statistics addresses a broadcast tells listeners to end their refresh
            // state. The single | evaluates all four comparisons but gives the same result as ||.
            if (REQUEST_ADDRESS.equals(Constant.GET_DEVICESTATINFO) |
                    REQUEST_ADDRESS.equals(Constant.GET_HIGHRISKALARMINFO) |
                    REQUEST_ADDRESS.equals(Constant.GET_HIGHRISTSIMINFO) |
                    REQUEST_ADDRESS.equals(Constant.GET_ACTIVEDEVICEPERIOD)) {
                Intent intent2 = new Intent();
                intent2.setAction("action.ptrClassFrameLayout.refreshComplete");
                mContext.sendBroadcast(intent2);
            }

            // Failures of the version check show no toast, though the dialog is still closed
            // below.
            if (!REQUEST_ADDRESS.equals(UrlUtils.Get_ANDROID_VERSION)) {
                //版本检查失败时不做提示
                if (e.getMessage()==null){
                    ToastUtils.showToast(mContext, "网络请求错误，请重试！");
                } else  if (e.getMessage().contains("No address associated with hostname")){
                    ToastUtils.showToast(mContext, "网络连接错误，请检查您的网络！");
                } else if (e.getMessage().contains("failed to connect")){
                    ToastUtils.showToast(mContext, "连接服务器超时，请重新连接！");
                } else if (e.getMessage().contains("Failed to connect to")){
                    ToastUtils.showToast(mContext, "连接服务器失败！");
                } else {
                    ToastUtils.showToast(mContext, "连接失败！");
                }
                if (mxrefreshView!=null){
                    mxrefreshView.stopLoadMore();
                    mxrefreshView.stopRefresh();
                }
            }
            // Runs for every error, including the version check.
            CommonHelper.closeProgress();
        }

        @Override
        public void onResponse(String request, int i) {
            // 响应中可能含有tokenId，不记录内容
            Log.e("1511", "response length:" + (request == null ? 0 : request.length()));
            // Every reply is parsed by its address.
            if (REQUEST_ADDRESS.equals(UrlUtils.ADMIN_LOGIN)) {
                parseData(mContext, request, REQUEST_ADDRESS, mHandler, From_where, AdminLogin.class);
            } else {
                parseData(mContext, request, REQUEST_ADDRESS, mHandler, From_where, null);
            }
        }
    }
    //******************************解析数据*********************************************************
    public static int parseData(final Context context, String request, String homePage, Handler handler, int where, Object which) {
        int retCode = -1;
        try {
            JSONObject jsInfo = new JSONObject(request);
            // optInt returns 0 when retCode is missing or not numeric, so such a reply takes the
            // success path.
            retCode = jsInfo.optInt("retCode");
            Gson gson = new Gson();
            if (retCode == 0) {
                if (homePage.equals(UrlUtils.GET_USER_INFO_BY_MOBILE)) {
                    // Each bean branch maps the whole reply onto its class, so the bean's fields
                    // follow the reply's top-level JSON keys.
                    Message.obtain(handler, where, gson.fromJson(request, GetUserInfoByMobile.class)).sendToTarget();
                } else if (homePage.equals(UrlUtils.GET_DEVICE_LIST)) {
                    Message.obtain(handler, where, gson.fromJson(request, GetDeviceLIst.class)).sendToTarget();
                } else if (homePage.equals(UrlUtils.GET_PROVINCE)) {
                    Message.obtain(handler, where, gson.fromJson(request, ProvinceBean.class)).sendToTarget();
                } else if (homePage.equals(UrlUtils.GET_CITY)) {
                    Message.obtain(handler, where, gson.fromJson(request, CityBean.class)).sendToTarget();
                } else if (homePage.equals(UrlUtils.BIND_USER_VEHICLE_DEVICE)) {
                    Message.obtain(handler, where, gson.fromJson(request, BindUserVehicleDevice.class)).sendToTarget();
                } else if (homePage.equals(UrlUtils.UN_BIND_USER_VEHICLE_DEVICE)) {
                    // Unbinding carries no data back; the fixed string "success" only signals
                    // completion.
                    Message.obtain(handler, where, "success").sendToTarget();
                } else if (homePage.equals(UrlUtils.GET_ALL_GROUPS)) {
                    Message.obtain(handler, where, gson.fromJson(request, GetAllGroups.class)).sendToTarget();
                } else if (homePage.equals(UrlUtils.ADD_OR_UPDATE_VEHICLE)) {
                    String addVehicleBean = "";
                    // data may be a bare number or an object: a number yields an empty id, an
                    // object yields its id field as a string. A missing data key makes get throw
                    // JSONException, which the outer catch turns into a toast.
                    if(jsInfo.get("data") instanceof Integer){
                        addVehicleBean = "";
                    }else {
                        JSONObject jsonData = jsInfo.getJSONObject("data");
                        addVehicleBean = jsonData.optString("id");
                    }
                    Message.obtain(handler, where, addVehicleBean).sendToTarget();

                } else if (homePage.equals(UrlUtils.GET_ALERT_COUNT)) {
                    Message.obtain(handler, where, gson.fromJson(request, GetAlertCount.class)).sendToTarget();
                }else if (homePage.equals(UrlUtils.ADD_USER_FENCE)){
                    // Sends the raw data value as a string, which is empty when data is absent.
                    Message.obtain(handler,where,jsInfo.optString("data")).sendToTarget();
                }else if (homePage.equals(UrlUtils.DELECT_FENCE)){
                    Message.obtain(handler,where,"").sendToTarget();
                } else if (homePage.equals(UrlUtils.BASE_URL2)) {
                    Message.obtain(handler, where, jsInfo.optString("data")).sendToTarget();
                }else if (homePage.equals(UrlUtils.SEARCH_FENCE)) {
                    Message.obtain(handler, where, gson.fromJson(request, SearchFenceBean.class)).sendToTarget();
                }else if (homePage.equals(UrlUtils.FOLLOW_DEVICE)) {
                    Message.obtain(handler, where,"").sendToTarget();
                } else if (homePage.equals(UrlUtils.GET_DEV_ORDER)) {
                    Message.obtain(handler, where, gson.fromJson(request, GetDevOrderBean.class)).sendToTarget();
                } else if (homePage.equals(UrlUtils.TRIP_QUERY_LIST)) {
                    TripQueryList tripQueryListBean = null;
                    // When data is the empty string the message carries null instead of a bean, so
                    // the handler must accept a null obj.
                    if(!jsInfo.get("data").equals("")){
                        tripQueryListBean=gson.fromJson(request, TripQueryList.class);
                    }
                    Message.obtain(handler, where, tripQueryListBean).sendToTarget();
                } else if (homePage.equals(UrlUtils.GET_DEVUCE_BY_ID)) {
                    Message.obtain(handler, where, gson.fromJson(request, GetDeviceById.class)).sendToTarget();
                } else if (homePage.equals(UrlUtils.Get_ANDROID_VERSION)) {
                    // A missing or non-numeric data value leaves the version at 0. The value is
                    // only stored in shared preferences; no message is sent to the handler.
                    int lastversion = 0;
                    try {
                        lastversion = Integer.parseInt(jsInfo.optString("data"));
                    } catch (Exception e) {
                        Log.e("1511","解析版本号出错");
                    }
                    ShareParamUtils.putIntParam(context,Constant.GET_Android_Version_From_FUWUQI,lastversion);
                } else if (homePage.equals(UrlUtils.FEED_BACK)) {
                    Message.obtain(handler, where, jsInfo.optString("data")).sendToTarget();
                } else if (homePage.equals(UrlUtils.QRY_PARTNER_USER_BY_P_ID)) {
                    Message.obtain(handler, where, gson.fromJson(request, QryPartnerUserByPId.class)).sendToTarget();
                } else if (homePage.equals(UrlUtils.GET_PARTNER_DEVICE_TREE)) {
                    Message.obtain(handler, where, gson.fromJson(request, GetPartnerDeviceTree.class)).sendToTarget();
                }else if (homePage.equals(UrlUtils.GET_DEVICE_NUMBER)){
                    Message.obtain(handler, where, gson.fromJson(request, GetDeviceNumberBean.class)).sendToTarget();
                }else if (homePage.equals(UrlUtils.QUERY_TYPES)){
                    Message.obtain(handler, where, gson.fromJson(request, QueryTypesBean.class)).sendToTarget();
                }else if (homePage.equals(UrlUtils.QUERY_TYPES)){
                    Message.obtain(handler, where,"").sendToTarget();
                }else if (homePage.equals(UrlUtils.QUERY_CAN_CHOOSE)){
                    Message.obtain(handler, where, gson.fromJson(request, QueryCanChooseBean.class)).sendToTarget();
                }else if (homePage.equals(UrlUtils.TRIP_QUERY_TRIP_LIST)) {
                    Message.obtain(handler, where, gson.fromJson(request, QueryTripList.class)).sendToTarget();
                }else if (homePage.equals(UrlUtils.GET_DEVICE_ALERT_LIST)) {
                    Message.obtain(handler, where, gson.fromJson(request, GetDeviceAlertList.class)).sendToTarget();
                }else if (homePage.equals(UrlUtils.ADD_OR_UPDATE_PARTNER)){
                    Message.obtain(handler, where, "").sendToTarget();
                } else if (homePage.equals(UrlUtils.GET_DEVICE_ALERT_DETAIL_BY_ID)) {
                    Message.obtain(handler, where, gson.fromJson(request, GetDeviceAlertDetailById.class)).sendToTarget();
                } else if (homePage.equals(UrlUtils.UP_LOAD_IMAGE)) {
                    Message.obtain(handler, where, gson.fromJson(request, UploadImageBean.class)).sendToTarget();
                }else if (homePage.equals(UrlUtils.SAVE_OR_UPDATE_DEVICE)){
                    Message.obtain(handler, where, "").sendToTarget();
                }else {
                    if (homePage.equals(UrlUtils.ADMIN_LOGIN)) {
                        // Login stores the token and the user fields in shared preferences and
                        // sets the push alias to the account name before the message is sent.
                        JSONObject jsonData = jsInfo.getJSONObject("data");
                        ShareParamUtils.putStringParam(context, "tokenId", jsInfo.optString("tokenId"));
                        ShareParamUtils.putStringParam(context, "userid", jsonData.optInt("id") + "");
                        ShareParamUtils.putStringParam(context, "partnerid", jsonData.optInt("partnerid") + "");
                        ShareParamUtils.putStringParam(context, "partnerName", jsonData.optString("username"));
                        ShareParamUtils.putStringParam(context, "onlyPushFollow", jsonData.optString("onlyPushFollow"));
                        JPushInterface.setAlias(context,1,jsonData.optString("useraccount"));
                    }else if (homePage.equals(UrlUtils.GET_VEHICLE_NUMBER)){
                        // Only the data object is mapped here, not the whole reply as in the other
                        // bean branches.
                        JSONObject jsonData = jsInfo.getJSONObject("data");
                        String vehicleNumber = jsonData.toString();
                        basebean = gson.fromJson(vehicleNumber, GetVechicleNumber.class);
                    }
                    // basebean is static, so for ADMIN_LOGIN and any unmatched address this sends
                    // the bean from the last GET_VEHICLE_NUMBER reply, or null if there was none.
                    Message.obtain(handler, where, basebean).sendToTarget();
                }

                // Leaves the dialog open for GET_OBD_MIL_OIl, GET_VEHICLS, GET_PARTNER_DEVICE_TREE
                // and UP_LOAD_IMAGE and closes it for every other success. The single & and |
                // evaluate all comparisons but give the same result as && and ||.
                if (!homePage.equals(UrlUtils.GET_OBD_MIL_OIl)&!(homePage.equals(UrlUtils.GET_VEHICLS)|
                        homePage.equals(UrlUtils.GET_PARTNER_DEVICE_TREE)|
                        homePage.equals(UrlUtils.UP_LOAD_IMAGE))) {
                    CommonHelper.closeProgress();
                }

            } else {
                // A retCode of -1 on the mobile lookup is not shown as a toast: the handler gets a
                // bean whose errId is "-1".
                if (homePage.equals(UrlUtils.GET_USER_INFO_BY_MOBILE) & jsInfo.optInt("retCode") == -1) {
                    GetUserInfoByMobile userInfoByMobile = new GetUserInfoByMobile();
                    userInfoByMobile.setErrId("-1");
                    Message.obtain(handler, where, userInfoByMobile).sendToTarget();
                } else if (jsInfo.optString("errId").equals("-1003") | jsInfo.optString("message").equals("tokenId????")) {
                    ToastUtils.showToast(context, "登录失效，重新登录");
                    Intent intent = new Intent();
                    intent.setAction("ExitApp");
                    context.sendBroadcast(intent);
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else if (homePage.equals(UrlUtils.BIND_USER_VEHICLE_DEVICE)) {
                    ToastUtils.showToast(context, "绑定失败");
                } else {
                    // Any other failure shows the server's message, or an empty string when the
                    // reply has none.
                    ToastUtils.showToast(context, jsInfo.optString("message"));
                }
                // Every failure path closes the dialog, including the addresses that keep it open
                // on success.
                CommonHelper.closeProgress();
            }

        } catch (JSONException e) {
            // Malformed JSON, or a key missing for getJSONObject or get, lands here before any
            // message is sent, so the handler hears nothing.
            ToastUtils.showToast(context, "后台返回数据错误");
            CommonHelper.closeProgress();

        } catch (Exception e) {
            // Other exceptions, such as Gson mismatches, close the dialog. Only
            // GET_ALERT_COUNT sends a fallback bean marked as an empty list.
            e.printStackTrace();
            CommonHelper.closeProgress();
            if (homePage.equals(UrlUtils.GET_ALERT_COUNT)) {
                GetAlertCount getAlertCount = new GetAlertCount();
                getAlertCount.setListIsNull(true);
                Message.obtain(handler, where, getAlertCount).sendToTarget();
            }

        }
        return retCode;
    }

    private static XRefreshView mxrefreshView;
}
