package com.google.b.a.a.a.a;

import com.google.b.a.c.z;

/** Stand-in for the API client library's Android helper that makes the HTTP transport. */
public class a {

    public static z a() {
        return new z();
    }
}
