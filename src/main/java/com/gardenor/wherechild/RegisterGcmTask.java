/*
 * Gets an id string from the activity's gcmInstance in the background, then on the main thread
 * saves a returned id with saveGcmRegId. An IOException sets gcmRetryPending and leaves the id
 * null, so nothing is saved. resumeRegistration runs in both cases.
 */
package com.gardenor.wherechild;

import android.os.AsyncTask;

import java.io.IOException;

class RegisterGcmTask extends AsyncTask<Void, Void, String> {

    final MainActivity activity;

    RegisterGcmTask(MainActivity activity) {
        this.activity = activity;
    }

    protected String getGcmRegIdInBackground(Void... none) {

        WA.log("getGcmRegIdInBackground");

        String regId = null;
        try {
            regId = activity.gcmInstance.a("YOUR_GCM_SENDER_ID");
        } catch (IOException ex) {
            activity.gcmRetryPending = true;
            WA.log("error getGcmRegIdInBackground: " + ex.getMessage());
        }
        return regId;
    }

    protected void handleGcmRegId(String regId) {

        if (regId != null) {
            activity.saveGcmRegId(regId);
            WA.log("registered with  " + regId);
        }
        activity.resumeRegistration();
    }

    @Override
    protected String doInBackground(Void... params) {
        return getGcmRegIdInBackground(params);
    }

    @Override
    protected void onPostExecute(String regId) {
        handleGcmRegId(regId);
    }
}
