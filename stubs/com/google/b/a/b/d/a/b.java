package com.google.b.a.b.d.a;

import com.google.b.a.b.d.e;
import com.google.b.a.c.t;
import com.google.b.a.c.z;
import com.google.b.a.d.d;

/** Stand-in for the API client library's JSON client builder: what a client is made from. */
public abstract class b {

    final z transport;
    final d jsonFactory;
    String rootUrl;
    String servicePath;
    final t httpRequestInitializer;
    e googleClientRequestInitializer;

    /** legacyDataWrapper (a {"data": ...} envelope of old servers) is false for every endpoint here and not kept. */
    protected b(z transport, d jsonFactory, String rootUrl, String servicePath, t httpRequestInitializer,
            boolean legacyDataWrapper) {
        this.transport = transport;
        this.jsonFactory = jsonFactory;
        // Kept as given, while the library adds a missing trailing slash to the root URL and
        // service path; the client here just joins the two.
        this.rootUrl = rootUrl;
        this.servicePath = servicePath;
        this.httpRequestInitializer = httpRequestInitializer;
    }

    /** The root URL. */
    public String a() {
        return rootUrl;
    }

    public b b(e googleClientRequestInitializer) {
        this.googleClientRequestInitializer = googleClientRequestInitializer;
        return this;
    }

    public b c(String rootUrl) {
        this.rootUrl = rootUrl;
        return this;
    }

    public b d(String servicePath) {
        this.servicePath = servicePath;
        return this;
    }
}
