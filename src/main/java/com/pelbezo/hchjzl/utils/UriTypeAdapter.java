/*
 * Gson adapter that writes a Uri as its string form and reads it back with Uri.parse, keeping JSON
 * null as null both ways; MMKVUtils registers it on its shared Gson.
 */
package com.pelbezo.hchjzl.utils;

import android.net.Uri;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class UriTypeAdapter extends TypeAdapter<Uri> {
    @Override
    public void write(JsonWriter out, Uri value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.toString());
        }
    }

    @Override
    public Uri read(JsonReader in) throws IOException {
        // A null token must be consumed with nextNull, otherwise the reader stays on it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String uriString = in.nextString();
        if (uriString != null) {
            return Uri.parse(uriString);
        } else {
            return null;
        }
    }
}
