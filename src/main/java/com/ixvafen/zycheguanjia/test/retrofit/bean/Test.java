/*
 * Gson type adapter factory that returns null for every type, so Gson always falls back to its
 * other adapters.
 */
package com.ixvafen.zycheguanjia.test.retrofit.bean;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class Test implements TypeAdapterFactory {

    @Override
    public <T>  TypeAdapter<T> create(Gson gson, TypeToken<T>type) {
        return null;
    }

}
