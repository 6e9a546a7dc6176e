package com.google.b.a.b;

/** Stand-in for the API client library's version: what the endpoints' static checks read. */
public final class a_2 {

    public static final int a = 1;

    public static final int b = 18;

    public static final String d = a + "." + b + ".0-stand-in";
}
