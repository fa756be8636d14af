/*
 * Sends form POST and GET requests through OkHttpUtils and passes each response body, with the
 * caller's Handler and from_where tag, to ParseDatasUtils.parseDatas. Each request method
 * optionally shows a progress dialog, then writes context, address and from_where into static
 * fields before building a RequrestCallBack, whose constructor copies those statics. That order is
 * what ties a response to its own request. The address chooses the server prefix and parameters on
 * the way out; on the way back it chooses how errors are reported and whether the body is trimmed.
 * Failures are mapped to toasts by exception message and always close the progress dialog.
 */
package com.ixvafen.zycheguanjia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.andview.refreshview.XRefreshView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

public  class OkHttpPostUtils extends UrlUtils {
    /**
     * Context handed to the next callback for parsing, broadcasts and toasts. It is set by every
     * request method and by buildContext.
     */
    private static Context mContext;
    /**
     * Caller-chosen tag copied into the next callback and passed on to the parser.
     */
    private static int From_where;
    private static Context ActivityContext;
    /**
     * Endpoint key of the latest request. The callback compares it against UrlUtils and Constant
     * addresses, so for some methods it is a path and for others a full URL.
     */
    private static String REQUEST_ADDRESS;
    /**
     * Pull-to-refresh view for the next callback; it is non-null only while the XRefreshView
     * overload runs.
     */
    private static XRefreshView mxrefreshView;

    /**
     * Sets only the context; address and from_where keep whatever the last request wrote.
     */
    public static void buildContext(Context context){
        mContext=context;
    }

    /**
     * The address picks the target. UP_LOAD_IMAGE becomes a multipart upload to BASE_URL, the two
     * login and point addresses go to a separate fixed server prefix, GET_PHONE_PUSH is used as
     * the whole URL, and everything else is posted to BASE_URL plus the address.
     */
    public   static synchronized void okHttpPostRequest(final Context context, String address, Map<String,String> paramsUrl, Handler mHandler, int from_where, boolean ShowDialog){
        Log.e("1511"," require Param:"+address);
        if (ShowDialog){
            // The context is cast to Activity whenever a dialog is requested, so a non-Activity
            // context with ShowDialog true throws ClassCastException.
            CommonHelper.showProgress((Activity) context,"加载中...");
        }
        mContext=context;
        ActivityContext=context;
        REQUEST_ADDRESS=address;
        From_where=from_where;
        // Only the three image entries are sent in this branch. Each is attached when its value is
        // a non-empty path, with the file's last path segment as the part's file name.
        if (REQUEST_ADDRESS.equals(UP_LOAD_IMAGE)){
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url(UrlUtils.BASE_URL+address);

            if (paramsUrl.get("devACarImage")!=null&& !paramsUrl.get("devACarImage").equals("")){
                postFormBuilder.addFile("devACarImage", new File(paramsUrl.get("devACarImage")).getName(), new File(paramsUrl.get("devACarImage")));
            }
            if (paramsUrl.get("positionImage")!=null&& !paramsUrl.get("positionImage").equals("")){
                postFormBuilder.addFile("positionImage", new File(paramsUrl.get("positionImage")).getName(), new File(paramsUrl.get("positionImage")));
            }
            if (paramsUrl.get("driLicenseImage")!=null&& !paramsUrl.get("driLicenseImage").equals("")){
                postFormBuilder.addFile("driLicenseImage", new File(paramsUrl.get("driLicenseImage")).getName(), new File(paramsUrl.get("driLicenseImage")));
            }
            postFormBuilder.build().execute(new RequrestCallBack(mHandler));
        }else if (REQUEST_ADDRESS.equals(GPS_USER_LOGIN)|REQUEST_ADDRESS.equals(GET_POINT_BY_USER)){
            PostFormBuilder postFormBuilder=OkHttpUtils.post().url("https://credit.example:8092/zy-credit-app/"+address);
            postFormBuilder.params(paramsUrl)
                    .build()
                    .execute(new RequrestCallBack(mHandler));
        }else if (REQUEST_ADDRESS.equals(GET_PHONE_PUSH)){
            PostFormBuilder postFormBuilder=OkHttpUtils.post().url(address);
            postFormBuilder.params(paramsUrl)
                    .build()
                    .execute(new RequrestCallBack(mHandler));
        }else {
            PostFormBuilder postFormBuilder=OkHttpUtils.post().url(UrlUtils.BASE_URL+address);
            postFormBuilder.params(paramsUrl)
                    .build()
                    .execute(new RequrestCallBack(mHandler));
        }
    }

    /**
     * Posts to the address exactly as given, with no BASE_URL prefix, so the address must be a
     * complete URL.
     */
    public   static  void okHttpPostRequest2(final Context context, String address, Map<String,String> paramsUrl, Handler mHandler, int from_where, boolean ShowDialog){
        Log.e("1511"," require Param:"+address);
        if (ShowDialog){
            CommonHelper.showProgress((Activity) context,"加载中...");
        }
        mContext=context;
        ActivityContext=context;
        REQUEST_ADDRESS=address;
        From_where=from_where;
        PostFormBuilder postFormBuilder=OkHttpUtils.post().url(address);
        postFormBuilder.params(paramsUrl)
                .build()
                .execute(new RequrestCallBack(mHandler));
    }

    /**
     * Works like the map overload's default branch, but lets the callback stop the given
     * XRefreshView when the request fails.
     */
    public   static  void okHttpPostRequest(Context context, String address, Map<String,String> paramsUrl, Handler mHandler, int from_where, final boolean ShowDialog, XRefreshView xRefreshView){
        Log.e("1511"," require Param:"+address);
        if (ShowDialog){
            CommonHelper.showProgress((Activity) context,"加载中...");
        }
        mContext=context;
        ActivityContext=context;
        REQUEST_ADDRESS=address;
        From_where=from_where;
        mxrefreshView=xRefreshView;
        PostFormBuilder postFormBuilder=OkHttpUtils.post().url(UrlUtils.BASE_URL+address);
        postFormBuilder.params(paramsUrl)
                .build()
                .execute(new RequrestCallBack(mHandler));
        // execute only queues the call, and the callback has already copied the view in its
        // constructor. Clearing the static here keeps later requests' callbacks from touching this
        // view.
        mxrefreshView=null;
    }

    /**
     * The query text is appended to the address verbatim, so paramUrl must carry its own "?" or
     * "&" separator. The address alone stays the callback's key.
     */
    public   static  void okHttpGetRequest(Context context, String address, String paramUrl, Handler mHandler, int from_where, boolean ShowDialog){
        if (ShowDialog){
            CommonHelper.showProgress((Activity) context,"加载中...");
        }
        Log.e("1511","paramurl:"+paramUrl);
        mContext=context;
        ActivityContext=context;
        REQUEST_ADDRESS=address;
        From_where=from_where;
        OkHttpUtils.get().url(address+paramUrl)
                    .build()
                    .execute(new RequrestCallBack(mHandler));
    }

    /**
     * The address serves as both the request URL and the key the callback matches against
     * GET_PROVINCE.
     */
    public   static void okHttpGetRequestProvince(Context context, String address, Handler mHandler, int from_where, boolean ShowDialog){
        if (ShowDialog){
            CommonHelper.showProgress((Activity) context,"加载中...");
        }
        mContext=context;
        ActivityContext=context;
        REQUEST_ADDRESS=address;
        From_where=from_where;
        OkHttpUtils.get().url(address)
                .build()
                .execute(new RequrestCallBack(mHandler));

    }

    /**
     * Requests url but keys the callback with address, so the callback's trimming and parsing
     * choice follows address whatever url contains.
     */
    public   static void okHttpGetRequestCity(Context context, String address,String url, Handler mHandler, int from_where, boolean ShowDialog){
        if (ShowDialog){
            CommonHelper.showProgress((Activity) context,"加载中...");
        }
        mContext=context;
        ActivityContext=context;
        REQUEST_ADDRESS=address;
        From_where=from_where;
        OkHttpUtils.get().url(url)
                .build()
                .execute(new RequrestCallBack(mHandler));

    }

    /**
     * 按接口地址以数组参数发送post请求
     */
    public   static  void okHttpPostRequest(Context context,String notReadUrl, String[] paramsUrl, Handler mHandler, int from_where, boolean ShowDialog ){
        if (ShowDialog){
            CommonHelper.showProgress((Activity) context,"加载中...");
        }
        mContext=context;
        ActivityContext=context;
        REQUEST_ADDRESS=notReadUrl;
        From_where=from_where;
        Log.e("1511","okHttpPostRequest paramsUrl:"+notReadUrl );
        // Parameters are positional: in every branch but LOGIN, index 0 is sent as user and index
        // 1 as session, and later indexes are endpoint-specific. An address that matches no branch
        // sends no request.
        if (notReadUrl.equals(Constant.LOGIN)){
            // LOGIN posts to BASE_URL plus "adminLogin" with the account then the password, and
            // only when there are exactly two items. Any other count shows a toast and sends
            // nothing.
            if (paramsUrl.length==2){
                OkHttpUtils.post().url(Constant.BASE_URL+"adminLogin")
                        .addParams("useraccount", paramsUrl[0])
                        .addParams("userpwd", paramsUrl[1])
                        .build()
                        .execute(new RequrestCallBack(mHandler));
            }else {
                ToastUtils.showToast(context,"传入的账号密码参数问题");
            }
        }else if (notReadUrl.equals(Constant.GET_TRACK)){
            // GET_TRACK reads five items. When both time fields are empty the range is left out;
            // otherwise both are sent, even if just one is filled.
            if (paramsUrl[3].equals("")&&paramsUrl[4].equals("")){
                OkHttpUtils.post().url(Constant.BASE_URL+notReadUrl)
                        .addParams("user", paramsUrl[0])
                        .addParams("session", paramsUrl[1])
                        .addParams("sn",paramsUrl[2])
                        .build()
                        .execute(new RequrestCallBack(mHandler));
            }else {
                OkHttpUtils.post().url(Constant.BASE_URL+notReadUrl)
                        .addParams("user", paramsUrl[0])
                        .addParams("session", paramsUrl[1])
                        .addParams("sn",paramsUrl[2])
                        .addParams("startTime",paramsUrl[3])
                        .addParams("endTime",paramsUrl[4])
                        .build()
                        .execute(new RequrestCallBack(mHandler));
            }

        }else if (notReadUrl.equals(Constant.GET_SUMMARY_INFO)){
            postTwoParamsDatas(notReadUrl,paramsUrl,mHandler);
        }else if (notReadUrl.equals(Constant.LGOIN_OUT)){
            postTwoParamsDatas(notReadUrl,paramsUrl,mHandler);
        }else if (notReadUrl.equals(Constant.GET_VEHICLELIST)){
            // Reads the from_where parameter: 100 adds thisMonth from index 2, and any other value
            // sends only user and session.
            if (from_where==100){
                OkHttpUtils.post().url(Constant.BASE_URL+notReadUrl)
                        .addParams("user", paramsUrl[0])
                        .addParams("session", paramsUrl[1])
                        .addParams("thisMonth",paramsUrl[2])
                        .build()
                        .execute(new RequrestCallBack(mHandler));
            }else {
                postTwoParamsDatas(notReadUrl,paramsUrl,mHandler);
            }

        }else if (notReadUrl.equals(Constant.GET_FAVORITESVEHICLE)){
            postTwoParamsDatas(notReadUrl,paramsUrl,mHandler);
        }else if (notReadUrl.equals(Constant.SET_FAVORITESVEHICLE)){
            OkHttpUtils.post().url(Constant.BASE_URL+notReadUrl)
                    .addParams("user", paramsUrl[0])
                    .addParams("session", paramsUrl[1])
                    .addParams("idString",paramsUrl[2])
                    .build()
                    .execute(new RequrestCallBack(mHandler));
        }else if (notReadUrl.equals(Constant.GET_ALARMINFO)){
            OkHttpUtils.post().url(Constant.BASE_URL+notReadUrl)
                    .addParams("user", paramsUrl[0])
                    .addParams("session", paramsUrl[1])
                    .addParams("alarmType",paramsUrl[2])
                    .build()
                    .execute(new RequrestCallBack(mHandler));
        }else if (notReadUrl.equals(Constant.GET_DEVICESTATINFO)){
            postTwoParamsDatas(notReadUrl,paramsUrl,mHandler);
        }else if (notReadUrl.equals(Constant.GET_HIGHRISTSIMINFO)){
            postTwoParamsDatas(notReadUrl,paramsUrl,mHandler);
        }else if (notReadUrl.equals(Constant.GET_HIGHRISKALARMINFO)){
            postTwoParamsDatas(notReadUrl,paramsUrl,mHandler);
        }else if (notReadUrl.equals(Constant.GET_ALARMBYVEHICLEID)){
            // Needs five items: user, session, vehicle id, page number and page size.
            OkHttpUtils.post().url(Constant.BASE_URL+notReadUrl)
                    .addParams("user", paramsUrl[0])
                    .addParams("session", paramsUrl[1])
                    .addParams("vehicleId", paramsUrl[2])
                    .addParams("pageNum", paramsUrl[3])
                    .addParams("pageSize", paramsUrl[4])
                    .build()
                    .execute(new RequrestCallBack(mHandler));
        }else if (notReadUrl.equals(Constant.GET_ACTIVEDEVICEPERIOD)){
            postTwoParamsDatas(notReadUrl,paramsUrl,mHandler);
        }
    }


    /**
     * Sends only the first two items and leaves the static fields untouched, so its callback takes
     * the address and tag of the latest request method call. Fewer than two items throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void postTwoParamsDatas(String notReadUrl,String[] paramsUrl, Handler mHandler){
        OkHttpUtils.post().url(Constant.BASE_URL+notReadUrl)
                .addParams("user", paramsUrl[0])
                .addParams("session", paramsUrl[1])
                .build()
                .execute(new RequrestCallBack(mHandler));
    }



    /**
     * Receives OkHttpUtils results; mHandler is passed through to the parser unchanged.
     */
    public static class RequrestCallBack extends StringCallback {
        private Handler mHandler;
        // Each call keeps the address, id and context of its own request: with several requests
        // in flight, the static fields above already hold the last one's.
        private final String REQUEST_ADDRESS = OkHttpPostUtils.REQUEST_ADDRESS;
        private final int From_where = OkHttpPostUtils.From_where;
        private final Context mContext = OkHttpPostUtils.mContext;
        private final XRefreshView mxrefreshView = OkHttpPostUtils.mxrefreshView;

        public RequrestCallBack(Handler mHandler) {
            this.mHandler = mHandler;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("1511","onError:"+e.getMessage());
            // For the four statistics addresses, a failure broadcasts the refresh-complete action
            // so that a receiver registered for it can end its refresh state.
            if (REQUEST_ADDRESS.equals(Constant.GET_DEVICESTATINFO)|REQUEST_ADDRESS.equals(Constant.GET_HIGHRISKALARMINFO)|REQUEST_ADDRESS.equals(Constant.GET_HIGHRISTSIMINFO)|REQUEST_ADDRESS.equals(Constant.GET_ACTIVEDEVICEPERIOD)){
                Intent intent=   new Intent();
                intent.setAction("action.ptrClassFrameLayout.refreshComplete");
                mContext.sendBroadcast(intent);
            }

            // Failures of the Android version request stay silent: no toast and no refresh view
            // stop, only the dialog close below.
            if (!REQUEST_ADDRESS.equals(UrlUtils.Get_ANDROID_VERSION)) {
                if (e.getMessage() == null) {
                    ToastUtils.showToast(mContext,"网络请求错误，请重试！");
                } else if (e.getMessage().contains("No address associated with hostname")) {
                    ToastUtils.showToast(mContext,"网络连接错误，请检查您的网络！");
                } else if (e.getMessage().contains("failed to connect")) {
                    ToastUtils.showToast(mContext,"连接服务器超时，请重新连接！");
                } else if (e.getMessage().contains("Failed to connect to")) {
                    // This branch is reached for a message such as "Failed to connect to host",
                    // because contains is case-sensitive and the lowercase check above misses it.
                    ToastUtils.showToast(mContext,"连接服务器失败！");
                } else {
                    ToastUtils.showToast(mContext,"连接失败！");
                }
                if (mxrefreshView!=null){
                    mxrefreshView.stopLoadMore();
                    mxrefreshView.stopRefresh();
                }

            }
            // Runs for every failure, including the silent version request.
            CommonHelper.closeProgress();
        }

        @Override
        public void onResponse(String respond, int id) {
            // Every address is handed to the same parser; the branches differ only in whether the
            // body is trimmed first.
            Log.e("1511","response:"+respond);
            if (REQUEST_ADDRESS.equals(UrlUtils.ADMIN_LOGIN)){
                ParseDatasUtils.parseDatas(mContext,respond,REQUEST_ADDRESS,mHandler,From_where);
            }else if (REQUEST_ADDRESS.equals(UrlUtils.GET_VEHICLE_NUMBER)){
                ParseDatasUtils.parseDatas(mContext,respond,REQUEST_ADDRESS,mHandler,From_where);
            }else if (REQUEST_ADDRESS.equals(UrlUtils.GET_PROVINCE)|REQUEST_ADDRESS.equals(UrlUtils.GET_CITY)){
                // Drops the first 6 and last 2 characters: a 20-character body keeps indexes 6 to
                // 17, which is 12 characters. A body shorter than 8 characters makes substring
                // throw.
                String neRespond=respond.substring(6,respond.length()-2);
                ParseDatasUtils.parseDatas(mContext,neRespond,REQUEST_ADDRESS,mHandler,From_where);
            } else if (REQUEST_ADDRESS.equals(UrlUtils.GET_DEV_ORDER)) {
                ParseDatasUtils.parseDatas(mContext,respond,REQUEST_ADDRESS,mHandler,From_where);
            } else {
                ParseDatasUtils.parseDatas(mContext,respond,REQUEST_ADDRESS,mHandler,From_where);
            }
        }
    }



}
