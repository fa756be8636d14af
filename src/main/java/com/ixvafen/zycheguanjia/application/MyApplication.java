/*
 * Sets up process-wide state once when the app starts: it stores itself in a static field, builds
 * the one OkHttp client that OkHttpUtils uses, and starts push. Every request through that client
 * has its scheme, host and port replaced by those of server_url. The path and query stay as each
 * caller built them.
 */
package com.ixvafen.zycheguanjia.application;

import android.app.Application;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.ixvafen.zycheguanjia.R;
import com.zhy.http.okhttp.OkHttpUtils;

import cn.jpush.android.api.JPushInterface;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 应用入口：初始化推送、街景，并让所有网络请求发往 server_url 设置的服务器（路径不变）。
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate and null before it runs.
     */
    private static MyApplication instance;
    public BMapManager mBMapManager = null;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // HttpUrl.get throws on a malformed server_url, so a bad resource value stops startup.
        final HttpUrl server = HttpUrl.get(getString(R.string.server_url));
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder()
                                .scheme(server.scheme()).host(server.host()).port(server.port()).build())
                        .build()))
                .build());
        JPushInterface.init(this);
    }

    /**
     * 街景授权结果的监听
     */
    public static class MyGeneralListener implements MKGeneralListener {
        @Override
        public void onGetPermissionState(int iError) {
        }
    }
}
