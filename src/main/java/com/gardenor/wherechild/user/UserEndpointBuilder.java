/*
 * Configures and creates UserEndpoint clients in the same way as ContactEndpointBuilder, with the
 * service path userendpoint/v1/ and the same default root URL. The setters forward to the base
 * builder and cast its result back for chaining. build passes the builder to UserEndpoint.
 */
package com.gardenor.wherechild.user;

import com.google.b.a.b.d.e;
import com.google.b.a.c.t;
import com.google.b.a.c.z;

/**
 * Builder for {@link UserEndpoint}.
 */
public final class UserEndpointBuilder extends com.google.b.a.b.d.a.b {

    /**
     * Creates a builder for the userendpoint service.
     */
    public UserEndpointBuilder(z transport, com.google.b.a.d.d jsonFactory,
            t httpRequestInitializer) {
        super (transport, jsonFactory, "https://backend.example/_ah/api/",
                "userendpoint/v1/", httpRequestInitializer, false);

    }

    /**
     * Builds a new instance of {@link UserEndpoint}.
     */
    public UserEndpoint build() {
        // UserEndpoint's constructor is package-private, so callers outside this package can only
        // get instances here.
        return new UserEndpoint (this);
    }

    public UserEndpointBuilder setGoogleClientRequestInitializer(
            e googleClientRequestInitializer) {
        return (UserEndpointBuilder) super.b(googleClientRequestInitializer);
    }

    public UserEndpointBuilder setRootUrl(String rootUrl) {
        return (UserEndpointBuilder) super.c(rootUrl);
    }

    public UserEndpointBuilder setServicePath(String servicePath) {
        return (UserEndpointBuilder) super.d(servicePath);
    }

}
