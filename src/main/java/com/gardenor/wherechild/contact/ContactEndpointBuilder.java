/*
 * Configures and creates ContactEndpoint clients. The constructor hands the base builder a default
 * root URL and the service path contactendpoint/v1/. The three setters forward to the base builder
 * and cast its result back to ContactEndpointBuilder so calls chain. build passes the builder
 * itself to ContactEndpoint.
 */
package com.gardenor.wherechild.contact;

import com.google.b.a.b.d.e;
import com.google.b.a.c.t;
import com.google.b.a.c.z;

/**
 * Builder for {@link ContactEndpoint}.
 */
public final class ContactEndpointBuilder extends com.google.b.a.b.d.a.b {

    /**
     * Creates a builder for the contactendpoint service.
     */
    public ContactEndpointBuilder(final z transport, final com.google.b.a.d.d jsonFactory,
            final t httpRequestInitializer) {
        super (transport, jsonFactory, "https://backend.example/_ah/api/",
                "contactendpoint/v1/", httpRequestInitializer, false);

    }

    /**
     * Builds a new instance of {@link ContactEndpoint}.
     */
    public ContactEndpoint build() {
        // ContactEndpoint's constructor is package-private, so code outside this package can only
        // obtain a client through build.
        return new ContactEndpoint (this);
    }

    public ContactEndpointBuilder setGoogleClientRequestInitializer(
            e googleClientRequestInitializer) {
        return (ContactEndpointBuilder) super.b(googleClientRequestInitializer);
    }

    public ContactEndpointBuilder setRootUrl(final String rootUrl) {
        return (ContactEndpointBuilder) super.c(rootUrl);
    }

    public ContactEndpointBuilder setServicePath(final String servicePath) {
        return (ContactEndpointBuilder) super.d(servicePath);
    }

}
