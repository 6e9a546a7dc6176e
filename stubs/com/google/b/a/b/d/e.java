package com.google.b.a.b.d;

/** Stand-in for the API client library's client request initializer: sets up each request a client makes. */
public interface e {

    void a(c<?> request);
}
