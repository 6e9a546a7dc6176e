package com.google.b.a.b.d.a;

import com.google.b.a.b.d.e;
import com.google.b.a.c.t;
import com.google.b.a.c.z;
import com.google.b.a.d.d;

import java.io.IOException;

/** Stand-in for the API client library's JSON client: sends its requests as JSON over its transport. */
public abstract class a {

    private final z transport;
    private final d jsonFactory;
    private final String baseUrl;
    private final t httpRequestInitializer;
    private final e googleClientRequestInitializer;

    protected a(b builder) {
        transport = builder.transport;
        jsonFactory = builder.jsonFactory;
        baseUrl = builder.rootUrl + builder.servicePath;
        httpRequestInitializer = builder.httpRequestInitializer;
        googleClientRequestInitializer = builder.googleClientRequestInitializer;
    }

    /** Initializes a new request of this client. */
    protected void a(com.google.b.a.b.d.c<?> request) {
        if (googleClientRequestInitializer != null) {
            googleClientRequestInitializer.a(request);
        }
    }

    /** Sends content as JSON to path under the service path and reads the reply as responseClass (null for Void). */
    public <T> T a(String method, String path, Object content, Class<T> responseClass, boolean disableGZipContent)
            throws IOException {
        // Error statuses arrive as a plain IOException from the transport, not as the library's
        // JSON response exception that carries the parsed error details.
        String reply = transport.a(method, baseUrl + path, httpRequestInitializer,
                content == null ? null : jsonFactory.a(content), disableGZipContent);
        return responseClass == Void.class ? null : jsonFactory.a(reply, responseClass);
    }
}
