package com.google.b.a.c;

import java.net.HttpURLConnection;

/** Stand-in for the HTTP library's request initializer: sets up each request before it is sent. */
public interface t {

    void a(HttpURLConnection request);
}
