package com.ixvafen.zycheguanjia.mvp.http.gson.converter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class MyJSonReader extends JsonReader {
    /**
     * Creates a new instance that reads a JSON-encoded stream from {@code reader}.
     */
    public MyJSonReader(Reader in) {
        super(in);
    }

    @Override
    public void beginObject() throws IOException {
        super.beginObject();
    }
}
