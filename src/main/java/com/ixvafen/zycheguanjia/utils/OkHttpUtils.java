/*
 * Sends asynchronous GET requests with OkHttp and hands parsed vehicle or track lists back through
 * a DatasCallback. Each okHttpGetRequest overload shows a progress dialog (always, optionally, or
 * with caller text), builds the URL as Constant.BASE_URL followed by the request path and the
 * parameter string, and enqueues the call on a new client. The enqueued callback picks the parser
 * by the flag string, reports IO failures and parse exceptions through getErrorInfo, and closes
 * the dialog in each outcome. The callback methods run on an OkHttp worker thread, not the calling
 * thread, so DatasCallback implementations receive results there.
 */
package com.ixvafen.zycheguanjia.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ixvafen.zycheguanjia.bean.TrackInfo;
import com.ixvafen.zycheguanjia.bean.VehicleInfo;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    public static String TAG="OkHttpUtils";

    /**
     * Shows the default loading dialog, so context must be an Activity or the cast throws
     * ClassCastException before any request is made. Accepts the flags "LoginActivity" and
     * "VehicleFragment"; any other flag still closes the dialog but delivers nothing.
     */
    public static void okHttpGetRequest(final Context context , String requrest, String parameter , final String flag, final DatasCallback mDatasCallback)  {
        CommonHelper.showProgress((Activity) context,"加载中...");
        //可能出现空指针异常，最好校验一下
        if (requrest==null){
            requrest = "";
        }

        OkHttpClient mHttpClient = new OkHttpClient();
        // Plain string concatenation: with path "a/" and parameter "?id=1" the URL is BASE_URL +
        // "a/?id=1". Only the path is replaced when null; a null parameter is appended as the text
        // "null".
        Request mHttpRequest = new Request.Builder().url(Constant.BASE_URL+requrest+parameter).build();
        Log.e("1511","url:"+Constant.BASE_URL+requrest+parameter);
        Call mCall = mHttpClient.newCall(mHttpRequest);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failure such as no connection, timeout or cancel: the message goes
                // to the caller first, then the dialog is closed.
                mDatasCallback.getErrorInfo(e.getMessage());
                Log.e("1511","inter onFailure");
                //IO异常关闭显示框
                CommonHelper.closeProgress();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("1511","inter onresponse and flag:"+flag);
                String body = null;
                try {
                // A null flag makes equals throw; that exception is caught below and reported
                // through getErrorInfo.
                if (flag.equals("LoginActivity")) {
                    // A response body can be read only once, so each branch reads it exactly once
                    // inside its own branch.
                    body = response.body().string();
                    ArrayList<VehicleInfo> temp = ParseDatasUtils.parseGetVehicleList(context, body);
                    // An empty vehicle list is dropped: the caller gets neither data nor an error,
                    // and only the dialog closes.
                    if (temp.size()!=0){
                        mDatasCallback.mVehicleDatasCallback(temp);
                    }
                }else if (flag.equals("VehicleFragment")){
                    body = response.body().string();
                    Log.e("1511","body:"+body);
                    ArrayList<TrackInfo> temp = ParseDatasUtils.parseGetTrack(context, body);
                    Log.e("1511","infos.size:"+temp.size());
                    // Unlike the vehicle branch, the track list is delivered even when it is
                    // empty.
                    mDatasCallback.mTrackInfoDatasCallback(temp);
                }
                } catch (Exception e) {
                    // Parser or callback exceptions become getErrorInfo calls; the finally block
                    // still closes the dialog.
                    mDatasCallback.getErrorInfo(e.getMessage());
                } finally {
                //拿到数据后关闭显示框
                CommonHelper.closeProgress();
                }
            }
        });



    }


    //可选择是否显示加载框
    public static void okHttpGetRequest(final Context context , String requrest, String parameter , final String flag, final DatasCallback mDatasCallback,boolean isShowSpinner)  {
        // Same flow as the first overload, but the dialog is optional and the track branch answers
        // to "MainActivity" instead of "VehicleFragment". closeProgress is still called when no
        // dialog was shown.
        if (isShowSpinner){
            CommonHelper.showProgress((Activity) context,"加载中...");
        }
        //可能出现空指针异常，最好校验一下
        if (requrest==null){
            requrest = "";
        }

        OkHttpClient mHttpClient = new OkHttpClient();
        Request mHttpRequest = new Request.Builder().url(Constant.BASE_URL+requrest+parameter).build();
        Log.e("1511","url:"+Constant.BASE_URL+requrest+parameter);
        Call mCall = mHttpClient.newCall(mHttpRequest);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDatasCallback.getErrorInfo(e.getMessage());
                Log.e("1511","inter onFailure");

                // Only this overload also shows the failure message to the user as a toast.
                ToastUtils.showToast(context,e.getMessage());
                //IO异常关闭显示框
                CommonHelper.closeProgress();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("1511","inter onresponse");
                String body = null;
                try {
                if (flag.equals("LoginActivity")) {
                    body = response.body().string();
                    ArrayList<VehicleInfo> temp = ParseDatasUtils.parseGetVehicleList(context, body);
                    if (temp.size()!=0){
                        mDatasCallback.mVehicleDatasCallback(temp);
                    }
                }else if (flag.equals("MainActivity")){
                    body = response.body().string();
                    ArrayList<TrackInfo> temp = ParseDatasUtils.parseGetTrack(context, body);
                    Log.e("1511","infos.size:"+temp.size());
                    mDatasCallback.mTrackInfoDatasCallback(temp);
                }
                } catch (Exception e) {
                    mDatasCallback.getErrorInfo(e.getMessage());
                } finally {
                //拿到数据后关闭显示框
                CommonHelper.closeProgress();
                }
            }
        });



    }


    //显示自定义文字
    public static void okHttpGetRequest(final Context context , String requrest, String parameter , final String flag, final DatasCallback mDatasCallback,String message)  {
        // Shows the caller's text in the dialog; otherwise matches the optional-dialog overload
        // except that failures are not toasted.
        CommonHelper.showProgress((Activity) context,message);
        //可能出现空指针异常，最好校验一下
        if (requrest==null){
            requrest = "";
        }

        OkHttpClient mHttpClient = new OkHttpClient();
        Request mHttpRequest = new Request.Builder().url(Constant.BASE_URL+requrest+parameter).build();
        Log.e("1511","url:"+Constant.BASE_URL+requrest+parameter);
        Call mCall = mHttpClient.newCall(mHttpRequest);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDatasCallback.getErrorInfo(e.getMessage());
                Log.e("1511","inter onFailure");
                //IO异常关闭显示框
                CommonHelper.closeProgress();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("1511","inter onresponse");
                String body = null;
                try {
                if (flag.equals("LoginActivity")) {
                    body = response.body().string();
                    ArrayList<VehicleInfo> temp = ParseDatasUtils.parseGetVehicleList(context, body);
                    if (temp.size()!=0){
                        mDatasCallback.mVehicleDatasCallback(temp);
                    }
                }else if (flag.equals("MainActivity")){
                    body = response.body().string();
                    ArrayList<TrackInfo> temp = ParseDatasUtils.parseGetTrack(context, body);
                    Log.e("1511","infos.size:"+temp.size());
                    mDatasCallback.mTrackInfoDatasCallback(temp);
                }
                } catch (Exception e) {
                    mDatasCallback.getErrorInfo(e.getMessage());
                } finally {
                //拿到数据后关闭显示框
                CommonHelper.closeProgress();
                }
            }
        });



    }






    public static void okHttpPostRequest(Context context){

    }


    //定义回调接口获取返回值信息
    public interface DatasCallback{
        /**
         * Called only for the "LoginActivity" flag, and only with a non-empty parsed vehicle list.
         */
        void mVehicleDatasCallback(ArrayList<VehicleInfo> mArrayList);
        /**
         * Called with the parsed track list, which may be empty.
         */
        void mTrackInfoDatasCallback(ArrayList<TrackInfo> mArrayList);
        /**
         * Receives the exception message, which may be null, for both network failures and parsing
         * errors.
         */
        void getErrorInfo(String s);
    }



}
