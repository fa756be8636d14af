/*
 * Wraps a Gson type adapter so that reading always goes to the delegate, while writing may switch
 * to the adapter for the value's actual class. When the declared type is Object, a type variable
 * or a plain class and the value is non-null, write asks the Gson context for the runtime class's
 * adapter. A reflective adapter found that way is dropped in favour of a delegate that is not
 * reflective, so a custom delegate still wins.
 */
package com.ixvafen.zycheguanjia.mvp.http.gson.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public  class MyTypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    private final Gson context;
    private final TypeAdapter<T> delegate;
    private final java.lang.reflect.Type type;

    MyTypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, java.lang.reflect.Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    public T read(JsonReader in) throws IOException {
        return this.delegate.read(in);
    }

    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter chosen = this.delegate;
        java.lang.reflect.Type runtimeType = this.getRuntimeTypeIfMoreSpecific(this.type, value);
        if(runtimeType != this.type) {
            chosen = this.context.getAdapter(TypeToken.get(runtimeType));
            // For example, with Object declared, a custom delegate and a bean value, the bean's
            // reflective adapter is discarded and the delegate writes it.
            if(chosen instanceof ReflectiveTypeAdapterFactory.Adapter && !(this.delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                chosen = this.delegate;
            }
        }

        ((TypeAdapter)chosen).write(out, value);
    }

    private java.lang.reflect.Type getRuntimeTypeIfMoreSpecific(java.lang.reflect.Type type, Object value) {
        // Any Class type qualifies, not only Object, so a subclass value gets its own class; a
        // null value keeps the declared type.
        return value != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class)?value.getClass():type;
    }
}
