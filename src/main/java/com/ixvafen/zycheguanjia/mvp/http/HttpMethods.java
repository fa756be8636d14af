/*
 * Holds one shared Retrofit client and turns its calls into Observables that emit the unwrapped
 * data part of each BaseBean response. Every public request goes through getBase. It unwraps the
 * BaseBean with ServerResultFunc and converts any failure with ExceptionEngine. The request then
 * runs on the io scheduler and delivers results on the Android main thread. ServerResultFunc runs
 * on a background thread, so it uses the lazily created main-looper Handler for its toasts. It
 * also saves the login token to shared preferences as a side effect.
 */
package com.ixvafen.zycheguanjia.mvp.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ixvafen.zycheguanjia.application.MyApplication;
import com.ixvafen.zycheguanjia.mvp.bean.BaseBean;
import com.ixvafen.zycheguanjia.mvp.bean.LoginBean;
import com.ixvafen.zycheguanjia.mvp.http.exception.ExceptionEngine;
import com.ixvafen.zycheguanjia.mvp.http.gson.factory.MyGsonConverterFactory;
import com.ixvafen.zycheguanjia.test.retrofit.bean.QryDeviceDataBean;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpMethods {
    public static final String BASE_URL = "https://203.0.113.10:8080/new-gps-web/";
    Handler h;
    private Retrofit retrofit;
    private ApiService apiService;
    /**
     * Lazily binds the Handler to the main looper, so a post from any thread runs on the UI
     * thread.
     */
    private Handler getHandler(){
        if(h==null){
            h=new Handler(Looper.getMainLooper());
        }
        return h;
    }
    //构造方法私有
    private HttpMethods()
    {
        // The custom converter factory changes how Gson builds objects from responses, and the
        // RxJava adapter is what lets ApiService methods return Observable.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                //增加返回值为Gson的支持(以实体类返回)
                .addConverterFactory(MyGsonConverterFactory.create())
                //增加返回值针对Rxjava
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        //通过Retrofit对象调用create方法返回业务接口
        apiService = retrofit.create(ApiService.class);
    }
    //在访问HttpMethods时创建单例
    private static class SingletonHolder{
        /**
         * The JVM runs the holder's initializer once, on first access through getInstance, so the
         * Retrofit client is built on that first call rather than at class load.
         */
        private static final HttpMethods INSTANCE = new HttpMethods();
    }
    //获取单例
    public static HttpMethods getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
     *
     * @param <T>   Subscriber真正需要的数据类型，也就是Data部分的数据类型
     */
    public class ServerResultFunc<T> implements Func1<BaseBean<T>, T>{
        @Override
        public T call(final BaseBean<T> httpResult) {
            // Runs upstream of observeOn, so on the io thread; that is why the toast below is
            // posted through the main-looper Handler instead of being shown directly.
            Log.e("1511","httpResult.getRetCode():"+httpResult.getRetCode()+"  strng:"+httpResult.toString());
            // A retCode of 0 shows nothing. Any other value, e.g. 1, queues a toast with the
            // server message, and execution still continues to return getData().
            if(httpResult.getRetCode()!=0){
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(MyApplication.getInstance(), httpResult.getMessage());
                    }
                });
            }
            // Only a response whose data is a LoginBean stores its tokenId, under the key
            // "tokenId". A null data field fails instanceof, so nothing is stored.
            if(httpResult.getData() instanceof LoginBean){
                Log.e("wang","is loginbean-----------:");
                ShareParamUtils.putStringParam(MyApplication.getInstance(),"tokenId",httpResult.getTokenId());
            }
            return httpResult.getData();
        }
    }

    /**
     * 用来统一处理Http的error,将ExceptionEngine处理的异常抛给onError
     *
     */
    private class HttpResultFunc<T> implements Func1<Throwable, Observable<T>>{

        @Override
        public Observable<T> call(Throwable throwable) {
            Log.e("1511","throwable:"+throwable.toString());
            // Placed after map in getBase, so exceptions thrown inside ServerResultFunc as well as
            // network errors reach onError only in ExceptionEngine's converted form.
            return Observable.error(ExceptionEngine.handleException(throwable));
        }

    }

    //登陆
    public Observable<LoginBean> login(String username, String userpwd) {
        return getBase(apiService.getLogin(username,userpwd));
    }

    public Observable<QryDeviceDataBean> qryDeviceData(Map<String, String> map){
        return  getBase(apiService.qryDeviceData(map));
    }
    /**
     * 对数据的base进行封装
     * @param <D>  data数据
     */
    public <D> Observable<D> getBase(Observable<BaseBean<D>> observable){
        // Operator order matters: map unwraps first, and onErrorResumeNext then covers both the
        // request and the unwrapping. Work and unsubscription run on io, and observeOn places only
        // the subscriber's callbacks on the main thread.
        return observable.map(new ServerResultFunc<D>())
                .onErrorResumeNext(new HttpResultFunc<D>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


}
