/*
 * Creates request objects for the user service. A static check runs once when the class loads, and
 * the package-private constructor takes a UserEndpointBuilder.
 */
package com.gardenor.wherechild.user;

import com.gardenor.wherechild.user.model.RegistrationRequest;
import com.google.b.a.b.d.a.a;
import com.google.b.a.f.ak;

public class UserEndpoint extends a {

    // Fails early when the google-api-client in use is older than 1.15.
    static {
        // Requires a_2.a to equal 1 and a_2.b to be at least 15; for example, an a_2.b of 14 makes
        // the condition false.
        ak.b(com.google.b.a.b.a_2.a == 1 && com.google.b.a.b.a_2.b >= 15,
                "You are currently running with version %s of google-api-client. "
                        + "You need at least version 1.15 of google-api-client to run version "
                        + "1.18.0-rc of the userendpoint library.",
                com.google.b.a.b.a_2.d);
    }

    UserEndpoint(UserEndpointBuilder builder) {
        super (builder);
    }


    public NewOrUpdateUserRequest newOrUpdateUser(RegistrationRequest registrationRequest) {
        NewOrUpdateUserRequest result = new NewOrUpdateUserRequest (this, registrationRequest);
        // Each new request is passed to a before it is returned.
        a(result);
        return result;
    }

    @Override
    protected void a(com.google.b.a.b.d.c<?> httpClientRequest) {
        super.a(httpClientRequest);
    }

}
