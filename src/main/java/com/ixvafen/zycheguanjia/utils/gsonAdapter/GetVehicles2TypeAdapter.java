/*
 * Gson TypeAdapter for GetVehicles2 whose write emits nothing to the JsonWriter and whose read
 * returns null without consuming any tokens from the JsonReader.
 */
package com.ixvafen.zycheguanjia.utils.gsonAdapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.ixvafen.zycheguanjia.bean.DeviceBean.GetVehicles2;

import java.io.IOException;

public class GetVehicles2TypeAdapter extends TypeAdapter<GetVehicles2> {
    @Override
    public void write(JsonWriter jsonWriter, GetVehicles2 getVehicles2) throws IOException {
    }

    @Override
    public GetVehicles2 read(JsonReader jsonReader) throws IOException {
        return null;
    }
}
