package com.google.b.a.d.a;

import com.google.b.a.d.b;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** Stand-in for the JSON library's Android factory, handing on to Gson with the @ac key names. */
public class a extends com.google.b.a.d.d {

    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(b::a).create();

    @Override
    public String a(Object value) {
        // Gson, unlike the library, also writes fields without @ac.
        return gson.toJson(value);
    }

    @Override
    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
