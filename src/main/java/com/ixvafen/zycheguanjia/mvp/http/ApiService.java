/*
 * Retrofit interface whose two form-encoded POST calls resolve against the base URL configured in
 * HttpMethods and return a BaseBean-wrapped result as an Observable.
 */
package com.ixvafen.zycheguanjia.mvp.http;

import com.ixvafen.zycheguanjia.mvp.bean.BaseBean;
import com.ixvafen.zycheguanjia.mvp.bean.LoginBean;
import com.ixvafen.zycheguanjia.test.retrofit.bean.QryDeviceDataBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {
    @FormUrlEncoded
    @POST("backuser/adminLogin")
    Observable<BaseBean<LoginBean>> getLogin(
            @Field("useraccount") String username,
            @Field("userpwd") String userpwd);

    /**
     * Each map entry is sent as its own form field, so the caller chooses the request's field
     * names.
     */
    @FormUrlEncoded
    @POST("device/qryDeviceData")
    Observable<BaseBean<QryDeviceDataBean>> qryDeviceData(
            @FieldMap Map<String, String> map);
}
