/*
 * Checks each endpoint builder before it is built, and lets a system property replace its root
 * URL.
 */
package com.gardenor.wherechild;

import com.google.b.a.b.d.a.b;

class EndpointUtils {

    /**
     * System property that points the endpoints at another root URL. It is unset on a phone, so
     * the builders' own root URL stays.
     */
    static final String ROOT_URL = "wherechild.rootUrl";

    /** Applies the root-URL setting and refuses a root URL that is not https. */
    static <T extends b> T enforceHttps(T builder) {
        String rootUrl = System.getProperty(ROOT_URL);
        // When the property is set, it is handed to builder.c. The https check on builder.a() then
        // runs in either case, so an http value such as the one RegistrationTest sets makes the
        // call throw.
        if (rootUrl != null) {
            builder.c(rootUrl);
        }
        if (!builder.a().startsWith("https://")) {
            throw new IllegalArgumentException("Root URL is not https: " + builder.a());
        }
        return builder;
    }
}
