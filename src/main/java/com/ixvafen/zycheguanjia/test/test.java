/*
 * Runs the admin login endpoint once from the command line. It builds a Retrofit client with Gson
 * conversion and an RxJava call adapter, posts the account with the password passed through
 * MD5Encrypt twice, and prints the response or the error. The request runs on IO threads, so main
 * waits on a single-count latch until onCompleted or onError releases it.
 */
package com.ixvafen.zycheguanjia.test;

import com.ixvafen.zycheguanjia.test.retrofit.PostRequestInterface;
import com.ixvafen.zycheguanjia.test.retrofit.bean.Loginbean;
import com.ixvafen.zycheguanjia.utils.MD5Utils;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class test {
    public static void main(String[] args) {
        Map<String,String> map = MapUtils.getmap();
        map.put("useraccount","admin");
        map.put("userpwd","YOUR_PASSWORD");

        Retrofit retrofit = new Retrofit.Builder().
                baseUrl(UrlUtils.BASE_URL).
                addConverterFactory(GsonConverterFactory.create()).
                addCallAdapterFactory(RxJavaCallAdapterFactory.create()).
                build();

        PostRequestInterface p = retrofit.create(PostRequestInterface.class);
        // A count of one is enough because exactly one terminal callback, onCompleted or onError,
        // runs and counts it down. Without this wait, main could return before the response
        // arrives.
        final CountDownLatch latch = new CountDownLatch(1);
        // The password goes through MD5Encrypt twice, and the second result is what gets sent as
        // userpwd.
        Observable<Response<Loginbean>> o1 = p.getCall("admin", MD5Utils.MD5Encrypt(MD5Utils.MD5Encrypt("YOUR_PASSWORD")));
        // Subscribing, the network work and the delivery of results all happen on IO scheduler
        // threads, not on the main thread.
        o1.
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                //在请求成功之前预处理事件
                        doOnNext(new Action1<Response<Loginbean>>() {
                    @Override
                    public void call(Response<Loginbean> o) {

                    }
                }).
                subscribe(new Subscriber<Response<Loginbean>>() {
                    @Override
                    public void onCompleted() {




                        System.out.println("onCompleted-555555555555--");
                        latch.countDown();

                    }

                    @Override
                    public void onError(Throwable e) {

                        // The latch must be counted down here as well; otherwise a failed request
                        // would leave main blocked forever.
                        System.out.println("e---"+e.toString());
                        latch.countDown();

                    }

                    @Override
                    public void onNext(Response<Loginbean> loginbeanResponse) {


                        // Because the element type is Response rather than the body, responses
                        // with non-2xx status codes also arrive here instead of in onError.
                        System.out.println(loginbeanResponse.toString());

                    }
                });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the interrupted state is not lost when main returns.
            Thread.currentThread().interrupt();
        }
    }
}
