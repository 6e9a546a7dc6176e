/*
 * Fetches the contact collection from the contact endpoint off the main thread, using the
 * activity's credential. It then stores each contact as a friend row through the content provider
 * and continues MainActivity's registration flow. doInBackground builds the client and makes the
 * call. onPostExecute runs on the main thread, inserts the rows and calls resumeRegistration
 * whether or not the fetch worked.
 */
package com.gardenor.wherechild;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.AsyncTask;

import com.gardenor.wherechild.contact.ContactEndpoint;
import com.gardenor.wherechild.contact.ContactEndpointBuilder;
import com.gardenor.wherechild.contact.model.Contact;
import com.gardenor.wherechild.contact.model.ContactCollection;
import com.google.b.a.a.a.a.a;

import java.io.IOException;
import java.util.List;

class GetContactsTask extends AsyncTask<Void, Void, ContactCollection> {

    final MainActivity activity;

    GetContactsTask(MainActivity activity) {
        this.activity = activity;
    }

    protected ContactCollection fetchContactsInBackground(Void... params) {

        WA.log("getContactsInBackground");

        // A new client is built on each run from the activity's current credential.
        ContactEndpoint service = EndpointUtils.enforceHttps(new ContactEndpointBuilder(
                a.a(),
                new com.google.b.a.d.a.a(),
                activity.credential)).build();

        ContactCollection result = null;
        try {
            result = service.contactCollection().f();

        } catch (IOException e) {
            // A failed fetch leaves result null, which handleContacts turns into a retry.
            WA.log("error getContactsInBackground: " + e.getMessage());
        }
        return result;
    }

    protected void handleContacts(ContactCollection result) {

        // result is null when the fetch failed
        List<Contact> items = result != null ? result.getItems() : null;
        // A null or empty list inserts nothing; after a failed fetch, registration resumes
        // unfinished with the retry flag set, like in the registration tasks.
        if (result == null) {
            activity.setRegistered(false);
            activity.authRetryPending = true;
        }
        if (items != null && items.size() != 0) {
            for (Contact c : items) {

                // Each contact becomes a row owned by activity.accountName with status
                // STATUS_RESULT_LOCREQUEST_AVAILABLE. FriendsCursorAdapter shows that status with
                // its default layout.
                ContentValues friend = new ContentValues();
                friend.put("emailAccount", activity.accountName);
                friend.put("femailAccount", c.getSubjectAccount());
                friend.put("status", "STATUS_RESULT_LOCREQUEST_AVAILABLE");

                ContentResolver cr = activity.getContentResolver();
                cr.insert(DB.CONTENT_URI, friend);
            }
        }
        // Called in every case, so MainActivity takes back the registration flow after each fetch.
        activity.resumeRegistration();
    }

    @Override
    protected ContactCollection doInBackground(Void... params) {
        return fetchContactsInBackground(params);
    }

    @Override
    protected void onPostExecute(ContactCollection result) {
        handleContacts(result);
    }
}
