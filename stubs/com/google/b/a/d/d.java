package com.google.b.a.d;

/** Stand-in for the JSON library's factory: writes an object's keys as JSON and reads them back. */
public abstract class d {

    public abstract String a(Object value);

    public abstract <T> T a(String json, Class<T> type);
}
