package com.google.b.a.b.d;

import com.google.b.a.b.d.a.a;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Stand-in for the API client library's request: its @ac fields fill the URI template or the query. */
public abstract class c<T> extends com.google.b.a.d.b {

    private final a client;
    private final String method;
    private final String uriTemplate;
    private final Object content;
    private final Class<T> responseClass;
    private boolean disableGZipContent;

    protected c(a client, String method, String uriTemplate, Object content, Class<T> responseClass) {
        this.client = client;
        this.method = method;
        this.uriTemplate = uriTemplate;
        this.content = content;
        this.responseClass = responseClass;
    }

    /** The client that made this request. */
    public a c_() {
        return client;
    }

    public c<T> b(boolean disableGZipContent) {
        this.disableGZipContent = disableGZipContent;
        return this;
    }

    /** Sets the request parameter name to value. */
    public c<T> c(String name, Object value) {
        b(name, value);
        return this;
    }

    /** Executes the request: each {name} of the template takes the parameter name, the others set go in the query. */
    public T f() throws IOException {
        String path = uriTemplate;
        String query = "";
        try {
            for (Map.Entry<String, Field> key : a(getClass()).entrySet()) {
                Object value = key.getValue().get(this);
                if (value == null) {
                    continue;
                }
                // URLEncoder writes a space as +, where the library's URL building writes %20; the
                // backend's URLDecoder reads both back as a space.
                String encoded = URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
                String placeholder = "{" + key.getKey() + "}";
                if (path.contains(placeholder)) {
                    path = path.replace(placeholder, encoded);
                } else {
                    query += (query.isEmpty() ? "?" : "&") + key.getKey() + "=" + encoded;
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return client.a(method, path + query, content, responseClass, disableGZipContent);
    }
}
