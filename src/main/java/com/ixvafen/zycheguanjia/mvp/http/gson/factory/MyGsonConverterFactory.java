/*
 * Builds the Retrofit converter factory around a customised Gson. It first registers
 * IntegerDefault0Adapter and DoubleDefault0Adapter for the boxed and primitive number types. It
 * then uses reflection on Gson's private fields to remove the standard
 * ReflectiveTypeAdapterFactory from the factory chain. MyReflectiveTypeAdapterFactory is appended
 * in its place, built from the same Gson's internal collaborators. Request and response converters
 * both ask this Gson for their adapter, so every body conversion goes through the altered chain.
 */
package com.ixvafen.zycheguanjia.mvp.http.gson.factory;

import android.util.Log;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.zycheguanjia.mvp.http.gson.converter.DoubleDefault0Adapter;
import com.ixvafen.zycheguanjia.mvp.http.gson.converter.GsonRequestBodyConverter;
import com.ixvafen.zycheguanjia.mvp.http.gson.converter.GsonResponseBodyConverter;
import com.ixvafen.zycheguanjia.mvp.http.gson.converter.IntegerDefault0Adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class MyGsonConverterFactory extends Converter.Factory {

    /**
     * The no-argument entry point HttpMethods uses. The swap must happen before any adapter is
     * requested, because Gson caches adapters once created.
     */
    public static MyGsonConverterFactory create() {
//       设置默认值------------------------------
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                .create();
        //       ----------------------------------------------

        //       剔除已有的ReflectiveTypeAdapterFactory,生成我们自己的MyReflectiveTypeAdapterFactory来替换已有的ReflectiveTypeAdapterFactory
        Class<?> gsonClass = gson.getClass();
        try {
            // The field names must match the private fields of the Gson class on the classpath; if
            // one is missing, the catch below leaves the Gson with its normal factories.
            Field factories = gsonClass.getDeclaredField("factories");
            factories.setAccessible(true);
            List<TypeAdapterFactory> factories_val = (List<TypeAdapterFactory>) factories.get(gson);

            Field constructorConstructor = gsonClass.getDeclaredField("constructorConstructor");
            constructorConstructor.setAccessible(true);
            ConstructorConstructor constructorConstructor_val = (ConstructorConstructor) constructorConstructor.get(gson);

            Field fieldNamingStrategy = gsonClass.getDeclaredField("fieldNamingStrategy");
            fieldNamingStrategy.setAccessible(true);
            FieldNamingStrategy fieldNamingStrategy_val = (FieldNamingStrategy) fieldNamingStrategy.get(gson);

            Field  excluder=gsonClass.getDeclaredField("excluder");
            excluder.setAccessible(true);
            Excluder excluder_val=(Excluder)excluder.get(gson);

            Field jsonAdapterFactory = gsonClass.getDeclaredField("jsonAdapterFactory");
            jsonAdapterFactory.setAccessible(true);
            JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory_val = (JsonAdapterAnnotationTypeAdapterFactory) jsonAdapterFactory.get(gson);

            Log.e("1511","------------------------------------------------------------------size:"+factories_val.size());
            // Copies every factory except ReflectiveTypeAdapterFactory into a new list, in the
            // same order, so the custom and built-in factories keep their priority.
            List<TypeAdapterFactory> factoriesLiat=new ArrayList<>();
            for (int i = 0; i < factories_val.size(); i++) {
                    //将ReflectiveTypeAdapterFactory的对象从上面的factories集合中移除
                if(!(factories_val.get(i) instanceof ReflectiveTypeAdapterFactory)){
                    factoriesLiat.add(factories_val.get(i));
                }
            }
            Log.e("1511","------------------------------------------------------------------factoriesList:"+factoriesLiat.size());
            // Appended last: Gson asks the factories in list order and takes the first non-null
            // adapter, so this one only handles types that no earlier factory claimed. It gets its
            // own MyJsonAdapterAnnotationTypeAdapterFactory built on the same
            // ConstructorConstructor.
            factoriesLiat.add(new MyReflectiveTypeAdapterFactory(constructorConstructor_val, fieldNamingStrategy_val,excluder_val,new MyJsonAdapterAnnotationTypeAdapterFactory(constructorConstructor_val)));
            List factories_list=Collections.unmodifiableList(factoriesLiat);
            // Replaces the list reference on the Gson instance; the unmodifiable wrapper keeps the
            // same kind of read-only list that the field is read as.
            factories.set(gson,factories_list);

            // Logs the size of the original list object, which the swap leaves as it was. The loop
            // after it only logs which reflective factory types the new list contains.
            Log.e("1511","------------------------------------------------------------------size3:"+factories_val.size());
            for (int i = 0; i < factories_list.size(); i++) {
                if(factories_list.get(i) instanceof ReflectiveTypeAdapterFactory){
                    Log.e("1511","contain reflectivetype2");
                }
                if(factories_list.get(i) instanceof MyReflectiveTypeAdapterFactory){
                    Log.e("1511","contain MyReflectiveTypeAdapterFactory2");
                }
            }
        } catch (NoSuchFieldException e) {
            // On either reflection failure the stack trace is printed and execution continues, so
            // create(gson) still returns a working factory with the unmodified Gson.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return create(gson);
    }


    public static MyGsonConverterFactory create(Gson gson) {
        return new MyGsonConverterFactory(gson);
    }

    private final Gson gson;

    /**
     * Rejects a null Gson early, so both converter methods can use the field without checks.
     */
    private MyGsonConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // getAdapter walks the replaced factory list, so the default-number adapters and
        // MyReflectiveTypeAdapterFactory decide how the response type is built.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
