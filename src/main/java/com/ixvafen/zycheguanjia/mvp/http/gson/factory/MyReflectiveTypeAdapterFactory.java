/*
 * Builds Gson adapters for plain classes by reflecting over their fields. create gathers each
 * non-excluded field of the class and its superclasses into BoundFields keyed by JSON name, each
 * holding the adapter for that field's resolved type. Adapter then walks that map, either to read
 * a JSON object into a freshly constructed instance or to write an instance out. A field's adapter
 * comes from its JsonAdapter annotation through jsonAdapterFactory when that yields one, otherwise
 * from the Gson instance.
 */
package com.ixvafen.zycheguanjia.mvp.http.gson.factory;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gson's field-by-field object adapter, except that an object sent as "" (the platform's way of
 * saying "nothing") reads as null instead of failing. MyGsonConverterFactory puts it in place of
 * Gson's own ReflectiveTypeAdapterFactory.
 */
public final class MyReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    private final ConstructorConstructor constructorConstructor;
    /**
     * Gives a field's JSON name when the field has no SerializedName annotation.
     */
    private final FieldNamingStrategy fieldNamingPolicy;
    /**
     * Decides, per field and per direction, whether the field takes part; see includeField.
     */
    private final Excluder excluder;
    private final MyJsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory;

    public MyReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                          FieldNamingStrategy fieldNamingPolicy, Excluder excluder,
                                          MyJsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    /**
     * A field takes part in a direction only if neither its declared type nor the field itself is
     * excluded for that direction.
     */
    private boolean includeField(Field f, boolean serialize) {
        return !excluder.excludeClass(f.getType(), serialize) && !excluder.excludeField(f, serialize);
    }

    /**
     * The JSON names of a field: its SerializedName value and alternates, or the naming policy's.
     */
    private List<String> getFieldNames(Field f) {
        SerializedName annotation = f.getAnnotation(SerializedName.class);
        if (annotation == null) {
            return Collections.singletonList(fieldNamingPolicy.translateName(f));
        }
        List<String> names = new ArrayList<>();
        // The value comes first, and the order matters: getBoundFields writes a field only under
        // its first name.
        names.add(annotation.value());
        Collections.addAll(names, annotation.alternate());
        return names;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        // Primitive classes such as int are not subclasses of Object, so returning null leaves
        // them to another factory.
        if (!Object.class.isAssignableFrom(raw)) {
            return null; // a primitive
        }
        ObjectConstructor<T> constructor = constructorConstructor.get(type);
        return new Adapter<>(constructor, getBoundFields(gson, type, raw));
    }

    private BoundField createBoundField(final Gson context, final Field field, final String name,
                                        final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
        // Remembered so that read can skip storing a null into a primitive field.
        final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());
        JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
        TypeAdapter<?> mapped = null;
        if (annotation != null) {
            mapped = jsonAdapterFactory.getTypeAdapter(constructorConstructor, context, fieldType, annotation);
        }
        // Records whether the annotation supplied the adapter; write then uses that adapter as is
        // instead of wrapping it.
        final boolean jsonAdapterPresent = mapped != null;
        if (mapped == null) {
            // Reached when there is no annotation or the annotation factory returned null: use the
            // adapter Gson has for the resolved field type.
            mapped = context.getAdapter(fieldType);
        }
        final TypeAdapter<?> typeAdapter = mapped;
        return new BoundField(name, serialize, deserialize) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
                Object fieldValue = field.get(value);
                // Without an annotation adapter, the field's adapter is wrapped in
                // MyTypeAdapterRuntimeTypeWrapper together with the declared field type.
                TypeAdapter t = jsonAdapterPresent ? typeAdapter
                        : new MyTypeAdapterRuntimeTypeWrapper(context, typeAdapter, fieldType.getType());
                t.write(writer, fieldValue);
            }

            @Override
            void read(JsonReader reader, Object value) throws IOException, IllegalAccessException {
                Object fieldValue = typeAdapter.read(reader);
                // Field.set with null on a primitive field throws IllegalArgumentException, so a
                // null read for an int field leaves its current value in place, for example the
                // constructor's 0.
                if (fieldValue != null || !isPrimitive) {
                    field.set(value, fieldValue);
                }
            }

            @Override
            boolean writeField(Object value) throws IOException, IllegalAccessException {
                if (!serialized) {
                    return false;
                }
                Object fieldValue = field.get(value);
                return fieldValue != value; // an object holding itself is not written again
            }
        };
    }

    /**
     * The fields of raw and of its superclasses by JSON name, with their types resolved against
     * the requested type.
     */
    private Map<String, BoundField> getBoundFields(Gson context, TypeToken<?> type, Class<?> raw) {
        // Insertion order is the write order: the class's own fields come first, then each
        // superclass's fields.
        Map<String, BoundField> result = new LinkedHashMap<>();
        if (raw.isInterface()) {
            return result;
        }
        // Kept for the error message, because the loop moves type on to each superclass.
        Type declaredType = type.getType();
        while (raw != Object.class) {
            for (Field field : raw.getDeclaredFields()) {
                boolean serialize = includeField(field, true);
                boolean deserialize = includeField(field, false);
                if (!serialize && !deserialize) {
                    continue;
                }
                // Lets get and set reach private fields; Adapter relies on this when it turns
                // IllegalAccessException into AssertionError.
                field.setAccessible(true);
                // Resolves type variables against the requested type: for class Box<V> { V v; }
                // requested as Box<String>, v gets the type String.
                Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());
                List<String> fieldNames = getFieldNames(field);
                BoundField previous = null;
                for (int i = 0; i < fieldNames.size(); ++i) {
                    String name = fieldNames.get(i);
                    if (i != 0) {
                        serialize = false; // only the first name is written
                    }
                    BoundField boundField = createBoundField(context, field, name,
                            TypeToken.get(fieldType), serialize, deserialize);
                    // previous keeps the first binding this field displaced, so a name already
                    // bound by another field, in this class or in a subclass visited earlier,
                    // makes the check below throw.
                    BoundField replaced = result.put(name, boundField);
                    if (previous == null) {
                        previous = replaced;
                    }
                }
                if (previous != null) {
                    throw new IllegalArgumentException(declaredType
                            + " declares multiple JSON fields named " + previous.name);
                }
            }
            // Steps to the superclass with its type arguments resolved, so inherited generic
            // fields resolve too; the loop ends at Object.
            type = TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
            raw = type.getRawType();
        }
        return result;
    }

    /**
     * One field bound to one JSON name; a field with alternate names gets one BoundField per name,
     * all sharing the same Field.
     */
    abstract static class BoundField {
        final String name;
        /**
         * These flags say whether the field is written and read under this name; alternate names
         * are never written.
         */
        final boolean serialized;
        final boolean deserialized;

        protected BoundField(String name, boolean serialized, boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        abstract boolean writeField(Object value) throws IOException, IllegalAccessException;

        abstract void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException;

        abstract void read(JsonReader reader, Object value) throws IOException, IllegalAccessException;
    }

    public static final class Adapter<T> extends TypeAdapter<T> {
        private final ObjectConstructor<T> constructor;
        private final Map<String, BoundField> boundFields;

        Adapter(ObjectConstructor<T> constructor, Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            // JSON null gives null without constructing anything.
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Only the empty string is accepted in place of an object: "car":"" leaves the value
            // null, while "car":"x" fails and reports the reader's path.
            if (token == JsonToken.STRING) {
                String text = in.nextString();
                if (text.isEmpty()) {
                    return null;
                }
                throw new JsonSyntaxException("Expected an object but was the string \"" + text + "\" at " + in.getPath());
            }

            // The instance is built before reading, so keys missing from the JSON keep whatever
            // the constructor set.
            T instance = constructor.construct();
            try {
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    BoundField field = boundFields.get(name);
                    // Keys with no bound field, or whose field is excluded from reading, are
                    // consumed and ignored so the reader stays in step.
                    if (field == null || !field.deserialized) {
                        in.skipValue();
                    } else {
                        field.read(in, instance);
                    }
                }
            } catch (IllegalStateException e) {
                // beginObject throws IllegalStateException when the token is, for example, a
                // number or an array; that is reported as a JSON syntax error.
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
                // Fields were made accessible in getBoundFields, so an access failure is not
                // expected here.
                throw new AssertionError(e);
            }
            in.endObject();
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            // A null value is written as JSON null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            try {
                for (BoundField boundField : boundFields.values()) {
                    // Skips fields that are not serialized, alternate-name entries, and a field
                    // that holds the object itself.
                    if (boundField.writeField(value)) {
                        out.name(boundField.name);
                        boundField.write(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.endObject();
        }
    }
}
