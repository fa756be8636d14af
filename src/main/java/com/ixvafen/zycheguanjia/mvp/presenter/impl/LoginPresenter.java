/*
 * Sends login credentials through HttpMethods and branches on the returned account type. Device
 * accounts store their serial and query device data. Other accounts store partner details in
 * shared preferences, open MainActivity and notify the view. The stored Context is used for
 * preferences, toasts, the progress observer and starting the activity, and error toasts come from
 * SampleProgressObserver.
 */
package com.ixvafen.zycheguanjia.mvp.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ixvafen.zycheguanjia.MainActivity;
import com.ixvafen.zycheguanjia.application.MyApplication;
import com.ixvafen.zycheguanjia.mvp.bean.LoginBean;
import com.ixvafen.zycheguanjia.mvp.http.HttpMethods;
import com.ixvafen.zycheguanjia.mvp.iView.LoginView;
import com.ixvafen.zycheguanjia.mvp.support.SampleProgressObserver;
import com.ixvafen.zycheguanjia.test.retrofit.bean.QryDeviceDataBean;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;

import java.util.Map;

public class LoginPresenter extends BaseMvpPresenter<LoginView> {
    private Context context;

    public LoginPresenter(Context context, LoginView view) {
        this.context=context;
        // Attaching in the constructor makes getView return the proxy inside the callbacks; after
        // detachView, loginSuccess throws NullPointerException from the handler.
        attachView(view);

    }

    public void login(String username, String password) {
        HttpMethods.getInstance().login(username, password)
                .subscribe(new SampleProgressObserver<LoginBean>(context) {
            @Override
            public void onNext(LoginBean bean) {
                super.onNext(bean);
                Log.e("1511", "loginBean:" + bean.toString());

                // A response without an account is ignored: nothing is stored, no toast is shown
                // and no navigation happens.
                if (bean.getUseraccount() != null) {
                    //设置推送别名
                    JPushInterface.setAlias(MyApplication.getInstance(), 1, bean.getUseraccount());
                    Log.e("1511", "loginBean.getUseraccount():" + bean.getAccounttype());
                    // Only "0" marks a device account; every other value takes the partner branch.
                    if (bean.getAccounttype().equals("0")) { //设备类型 账号
                        ShareParamUtils.putStringParam(context, "sn", bean.getUsername());
                        requireOneDeviceDatas();
                    } else {                    //合作商用户 账号
                        ShareParamUtils.putStringParam(context, "userid", bean.getId() + "");
                        ShareParamUtils.putStringParam(context, "partnerid", bean.getPartnerid() + "");
                        ShareParamUtils.putStringParam(context, "partnerName", bean.getUsername());
                        ShareParamUtils.putStringParam(context, "onlyPushFollow", bean.getOnlyPushFollow());

                        // The toast and activity start are issued before loginSuccess, so the view
                        // is told only after navigation has been requested.
                        Intent intent = new Intent(context, MainActivity.class);
                        ToastUtils.showToast(context, "登录成功");
                        context.startActivity(intent);
                        getView().loginSuccess();

                    }
                }
            }
        });
    }

    private void requireOneDeviceDatas() {
        // The base map from MapUtils gets the stored tokenId and the sn written just before this
        // call; tokenId falls back to an empty string when none is stored.
        Map<String, String> map = MapUtils.getmap();
        Log.e("1511", "tokenId:" + ShareParamUtils.getStringParam(context, "tokenId", "")
                + "  sn:" + ShareParamUtils.getStringParam(context, "sn", ""));
        map.put("tokenId", ShareParamUtils.getStringParam(context, "tokenId", ""));
        map.put("sn", ShareParamUtils.getStringParam(context, "sn", ""));
        HttpMethods.getInstance().qryDeviceData(map).
                subscribe(new SampleProgressObserver<QryDeviceDataBean>(context) {
            @Override
            public void onNext(QryDeviceDataBean bean) {
                super.onNext(bean);

                // The device data response is only logged; nothing is stored or passed to the
                // view.
                Log.e("1511", "qryDeviceDataBean:" + bean.toString());

            }
        });

    }
}
