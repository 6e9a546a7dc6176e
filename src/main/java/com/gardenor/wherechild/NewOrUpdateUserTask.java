/*
 * Registers or updates the user on the user endpoint in the background and passes the request's
 * account name to the activity's shared credential first. Back on the main thread, success records
 * the user as registered and moves on to verifyAccountRegistered. Failure records the user as
 * unregistered, sets authRetryPending and resumes the registration flow.
 */
package com.gardenor.wherechild;

import android.os.AsyncTask;

import com.gardenor.wherechild.user.UserEndpoint;
import com.gardenor.wherechild.user.UserEndpointBuilder;
import com.gardenor.wherechild.user.model.RegistrationRequest;

import java.io.IOException;

class NewOrUpdateUserTask extends AsyncTask<RegistrationRequest, Void, RegistrationRequest>{

    final MainActivity activity;

    NewOrUpdateUserTask(MainActivity activity) {
        this.activity = activity;
    }

    protected RegistrationRequest updateUserInBackground(RegistrationRequest... regInfoArr) {

        WA.log("newOrUpdateUserInBackground");
        // Only the first request in the varargs array is used. The shared credential receives its
        // account name before the client is built from it.
        activity.credential.a(regInfoArr[0].getAccountName());

        UserEndpoint service = EndpointUtils.enforceHttps(new UserEndpointBuilder(
                com.google.b.a.a.a.a.a.a(), new com.google.b.a.d.a.a(),
                activity.credential)).build();

        RegistrationRequest result = null;
        try {
            result = service.newOrUpdateUser(regInfoArr[0]).f();

        } catch (IOException e) {
            // Set here on the background thread, and again in handleUpdateResult because the
            // result is then null.
            activity.authRetryPending = true;
            WA.log("error newOrUpdateUserInBackground: " + e.getMessage());
        }
        return result;
    }

    protected void handleUpdateResult(RegistrationRequest result) {

        if (result != null){
            activity.setRegistered(true);
            activity.verifyAccountRegistered();
        } else {
            activity.setRegistered(false);
            activity.authRetryPending = true;
            activity.resumeRegistration();
        }
    }

    @Override
    protected RegistrationRequest doInBackground(RegistrationRequest... regInfoArr) {
        return updateUserInBackground(regInfoArr);
    }

    @Override
    protected void onPostExecute(RegistrationRequest result) {
        handleUpdateResult(result);
    }
}
