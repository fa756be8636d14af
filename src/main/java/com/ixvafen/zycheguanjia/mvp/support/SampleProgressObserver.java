/*
 * Base observer for requests where callers care only about onNext. The start, completion and next
 * hooks do nothing beyond the parent's start, and errors become toasts chosen by matching text in
 * the ApiException message. Subclasses override onNext and call super first.
 */
package com.ixvafen.zycheguanjia.mvp.support;

import android.content.Context;

import com.ixvafen.zycheguanjia.mvp.http.exception.ApiException;
import com.ixvafen.zycheguanjia.utils.ToastUtils;

public abstract class SampleProgressObserver<T> extends MyObserver<T>  {

    Context mContext;

    public SampleProgressObserver(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T o) {

    }



    @Override
    protected void onError(ApiException e) {

        // Checks run in order and contains is case-sensitive. For example, "Failed to connect to
        // host" misses the lowercase "failed to connect" test and reaches the fourth branch. A
        // null message gives the retry toast.
        if (e.getMessage() == null) {
            ToastUtils.showToast(mContext,"网络请求错误，请重试！");
        }else if (e.getMessage().contains("No address associated with hostname")){
            ToastUtils.showToast(mContext,"网络连接错误，请检查您的网络！");
        }else if (e.getMessage().contains("failed to connect")){
            ToastUtils.showToast(mContext,"连接服务器超时，请重新连接！");
        }else if (e.getMessage().contains("Failed to connect to")){
            ToastUtils.showToast(mContext,"连接服务器失败！");
        } else {
            ToastUtils.showToast(mContext,"连接失败！");
        }
    }
}
