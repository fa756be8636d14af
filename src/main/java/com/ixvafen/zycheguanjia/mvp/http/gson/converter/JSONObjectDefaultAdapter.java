/*
 * Gson serializer and deserializer for values typed as Object. On read, it maps JSON null, an
 * empty primitive string or the text "null" to a fresh placeholder Object. It returns a JSON
 * object as a JsonObject tree and rejects anything else as a syntax error. On write, it emits the
 * value's String.valueOf text as a JSON primitive.
 */
package com.ixvafen.zycheguanjia.mvp.http.gson.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JSONObjectDefaultAdapter implements JsonSerializer<Object>, JsonDeserializer<Object>  {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // The catch swallows any failure of this check, so input that cannot be tested this
            // way falls through to the object conversion below.
            if(json.isJsonNull()||(json.isJsonPrimitive()&&(json.getAsString().equals("")||json.getAsString().equals("null"))))
                return new Object();
        } catch (Exception ignore) { }
        try {
            // An array, or a primitive such as 5, makes getAsJsonObject throw
            // IllegalStateException, which is rethrown as JsonSyntaxException so Gson reports it
            // as a parse error.
            JsonObject jo= json.getAsJsonObject();
            return jo;
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        }
    }


    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // Every value, objects included, is written as its string form, e.g. the Integer 3 becomes
        // the JSON string "3".
        return new JsonPrimitive(String.valueOf(src));
    }
}
