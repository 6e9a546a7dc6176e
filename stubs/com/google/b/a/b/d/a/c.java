package com.google.b.a.b.d.a;

/** Stand-in for the API client library's JSON request, the base of the endpoints' requests. */
public abstract class c<T> extends com.google.b.a.b.d.c<T> {

    protected c(a client, String method, String uriTemplate, Object content, Class<T> responseClass) {
        super(client, method, uriTemplate, content, responseClass);
    }
}
