/*
 * Retrofit definition of the admin login call: a form-encoded POST that returns an Rx Observable
 * of the whole HTTP response.
 */
package com.ixvafen.zycheguanjia.test.retrofit;

import com.ixvafen.zycheguanjia.test.retrofit.bean.Loginbean;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PostRequestInterface {
    @POST("backuser/adminLogin")
    @FormUrlEncoded
    Observable<Response<Loginbean>> getCall(@Field("useraccount") String useraccount,
                                            @Field("userpwd") String userpwd);
}
