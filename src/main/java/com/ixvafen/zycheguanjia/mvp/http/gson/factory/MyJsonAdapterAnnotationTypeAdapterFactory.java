/*
 * Type adapter factory that is used only for types whose class carries @JsonAdapter. It creates an
 * instance of the class named in the annotation through the supplied ConstructorConstructor. It
 * adapts that instance by kind: a TypeAdapter is used as is, a factory is asked for an adapter,
 * and a serializer and/or deserializer is wrapped in a TreeTypeAdapter. Any other class raises
 * IllegalArgumentException.
 */
package com.ixvafen.zycheguanjia.mvp.http.gson.factory;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * This type adapter factory is used by {@link Gson} when it encounters a type
 * annotated with {@link JsonAdapter}. The value specified in the annotation is
 * used to construct a type adapter.
 *
 */
public class MyJsonAdapterAnnotationTypeAdapterFactory implements TypeAdapterFactory {
  private final ConstructorConstructor constructorConstructor;

  public MyJsonAdapterAnnotationTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @SuppressWarnings("unchecked")
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> targetType) {
    Class<? super T> rawType = targetType.getRawType();
    JsonAdapter annotation = rawType.getAnnotation(JsonAdapter.class);
    // Returning null tells Gson this factory does not handle the type, so the next factory in the
    // chain is tried.
    if (annotation == null) {
      return null;
    }
    return (TypeAdapter<T>) getTypeAdapter(constructorConstructor, gson, targetType, annotation);
  }

  TypeAdapter<?> getTypeAdapter(ConstructorConstructor constructorConstructor, Gson gson,
      TypeToken<?> type, JsonAdapter annotation) {
    Class<?> value = annotation.value();
    TypeAdapter<?> typeAdapter;
    // The annotation's class is instantiated through the same ConstructorConstructor as the rest
    // of Gson, so it needs a form that Gson can construct, such as a no-argument constructor.
    Object objectValue=constructorConstructor.get(TypeToken.get(value)).construct();
    if (objectValue instanceof TypeAdapter) {
      typeAdapter = (TypeAdapter<?>) objectValue;
    } else if (objectValue instanceof TypeAdapterFactory) {
      typeAdapter = ((TypeAdapterFactory) objectValue).create(gson, type);
    } else if (objectValue instanceof JsonSerializer || objectValue instanceof JsonDeserializer) {
      JsonSerializer<?> serializer = objectValue instanceof JsonSerializer
          ? (JsonSerializer<?>) objectValue
          : null;
      JsonDeserializer<?> deserializer = objectValue instanceof JsonDeserializer
          ? (JsonDeserializer<?>) objectValue
          : null;
      // A class implementing only one interface passes null for the other side, so TreeTypeAdapter
      // is left to handle that direction itself.
      typeAdapter = new TreeTypeAdapter(serializer, deserializer, gson, type, null);
    } else {
      throw new IllegalArgumentException("@JsonAdapter value must be TypeAdapter, TypeAdapterFactory,"
          + " JsonSerializer or JsonDeserializer reference.");
    }

    // A nested TypeAdapterFactory may return null; that null is passed through as is, and only a
    // non-null adapter is wrapped when the annotation's nullSafe flag is set.
    return typeAdapter != null && annotation.nullSafe() ? typeAdapter.nullSafe() : typeAdapter;
  }
}
