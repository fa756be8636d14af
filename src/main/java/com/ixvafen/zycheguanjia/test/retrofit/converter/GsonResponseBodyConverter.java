/*
 * Converts a Retrofit response body by reading it into one string and parsing it as BaseBean to
 * check retCode. When retCode is 0, the same string is parsed again into the target type.
 * Otherwise it is parsed as ErrResponse and an IOException is thrown.
 */
package com.ixvafen.zycheguanjia.test.retrofit.converter;

import com.google.gson.Gson;
import com.ixvafen.zycheguanjia.test.retrofit.bean.BaseBean;
import com.ixvafen.zycheguanjia.test.retrofit.bean.ErrResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final String TAG = "retrofit";
    private final Gson gson;
    private final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the text is read once here and reused for every Gson
        // parse below.
        String response = value.string();
        System.out.println("response>>" + response);

        //0.转换成基本返回bean
        BaseBean baseBean = gson.fromJson(response,BaseBean.class);
        System.out.println("retcode:>>" + baseBean.getRetCode());
        T t1 = null;
        //1.retcode =0 从返回bean获取到结果
        if ( baseBean.getRetCode() == 0) {
            // The full response is parsed into the type given at construction.
            t1 = gson.fromJson(response,type);
        }else {
            ErrResponse errResponse = gson.fromJson(response,ErrResponse.class);
            System.out.println("errResponse:" + errResponse.toString());
            // A non-zero retCode is reported to the caller as a failed request.
            throw new IOException("retCode " + baseBean.getRetCode() + ": " + errResponse.toString());
        }

        return t1;
    }


}
