package com.ixvafen.zycheguanjia.test.retrofit.converter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class MyJSonReader extends JsonReader {

    /**
     * Creates a new instance that reads a JSON-encoded stream from {@code in}.
     */
    public MyJSonReader(Reader in) {
        super(in);
    }

    /**
     * This override only delegates, so reading behaves exactly like the plain JsonReader.
     */
    @Override
    public void beginObject() throws IOException {
        super.beginObject();
    }
}
