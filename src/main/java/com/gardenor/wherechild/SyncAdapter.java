/*
 * Runs the app's server calls on the sync framework's worker thread. The KEY_SYNC_TYPE extra of
 * each sync request picks one contact endpoint call, and the other extras supply its arguments.
 * onPerformSync first makes sure the cached client belongs to the synced account, so every handler
 * depends on it having run. syncStatus is the only handler that writes back. It updates or deletes
 * the friend row and, for a friend with no account, queues a further EMAILPROMOTE sync. No handler
 * touches syncResult.
 */
package com.gardenor.wherechild;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SyncResult;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.gardenor.wherechild.contact.ContactEndpoint;
import com.gardenor.wherechild.contact.ContactEndpointBuilder;
import com.gardenor.wherechild.contact.model.Contact;

import java.io.IOException;

/*
 * Sync adapter that forwards the app's requests to the contact endpoint.
 * The kind of work is chosen by the KEY_SYNC_TYPE extra of the sync request.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {

    /**
     * Created on the first sync that has extras, then reused for every later sync of the same
     * account. Its credential holds serviceAccount.
     */
    private ContactEndpoint service = null;
    /**
     * The account name the cached client was built for. Each sync compares against it to decide
     * whether to rebuild the client.
     */
    private String serviceAccount = null;
    private Context context;

    /**
     * Set up the sync adapter
     */
    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        this.context = context;
    }

    /**
     * Sends one friend action to the endpoint and stores the outcome in that friend's row. extras
     * must hold KEY_FRIEND_ACCOUNT, KEY_STATUS and KEY_ROW_ID, and the synced account is the
     * owner. The authority parameter is not used; the row URI uses the fixed provider authority.
     */
    private void syncStatus(Account account, Bundle extras, String authority, ContentProviderClient provider){

        String objectAccount = account.name;
        String subjectAccount = extras.getString("KEY_FRIEND_ACCOUNT");
        String status = extras.getString("KEY_STATUS");
        // getLong gives 0 when the key is absent. The value is boxed so that toString can build
        // the row URI.
        Long rowId = extras.getLong("KEY_ROW_ID");

        WA.log("syncStatus: objectAccount " + objectAccount + " subjectAccount = " + subjectAccount + "status = " + status + " rowId = " + rowId);

        Contact c = new Contact();
        c.setObjectAccount(objectAccount);
        c.setSubjectAccount(subjectAccount);
        // The contact id joins the owner and friend accounts with one space: owner A and friend B
        // give "A B".
        c.setId(objectAccount + " " + subjectAccount);
        c.setStatus(status);

        String result = "STATUS_RESULT_SERVICE_ERROR";
        Contact resultContact = null;
        try {
            // Only STATUS_ACTION_DELETE and STATUS_ACTION_LOC reach the endpoint. With any other
            // status, resultContact stays null and result stays the service error.
            switch (status) {
                case "STATUS_ACTION_DELETE":
                    resultContact = service.delContact(c).f();
                    break;
                case "STATUS_ACTION_LOC":
                    resultContact = service.actionLoc(c).f();
                    break;
            }
        } catch (IOException e) {
            WA.log("error syncStatus: " + e.toString() + " " +  e.getMessage());
            result = "STATUS_RESULT_SERVICE_ERROR";
        }
        // A returned contact's status replaces the error status; without a returned contact,
        // result stays the service error.
        if (resultContact != null) result = resultContact.getStatus();
        Uri rowUri = Uri.parse("content://com.gardenor.wherechild.contentprovider/friends/" +rowId.toString());
        ContentValues friendToUpdate = new ContentValues();
        friendToUpdate.put("emailAccount", objectAccount);
        friendToUpdate.put("femailAccount", subjectAccount);
        friendToUpdate.put("status", result);

        try {
            // STATUS_RESULT_DELETED removes the row. Every other result, including the service
            // error, overwrites the row's accounts and status.
            if (result.equals("STATUS_RESULT_DELETED")) {

                provider.delete(rowUri, null, null);
            } else {

                provider.update(rowUri, friendToUpdate, null, null);
            }
            // Tells the content observers of the row URI to requery, so the list shows the new
            // status.
            getContext().getContentResolver().notifyChange(rowUri, null);
        } catch (RemoteException e) {
            // A provider failure is only logged, and the invitation step below still runs.
            WA.log("error delete/update: " + e.getMessage());
        }

        // The friend has no account yet: ask the server to e-mail an invitation
        if (result.equals("STATUS_RESULT_NO_USER")){

            String lineSeparator = System.getProperty("line.separator");
            // The parts go on separate lines: share text, app link, add-me text, then the add-user
            // link directly followed by the owner account.
            String message = context.getResources().getText(R.string.share_app_text) + lineSeparator + context.getResources().getText(R.string.share_app_url) + lineSeparator + context.getResources().getText(R.string.share_addme_text) + lineSeparator + context.getResources().getText(R.string.share_adduser_url) + objectAccount;

            String subj = (String) context.getResources().getText(R.string.share_email_subject);

            Bundle syncBundle = new Bundle();
            syncBundle.putString("KEY_SYNC_TYPE", "SYNCTYPE_EMAILPROMOTE");
            syncBundle.putString("KEY_OBJECT_ACCOUNT_NAME", objectAccount);
            syncBundle.putString("KEY_SUBJECT_ACCOUNT_NAME", subjectAccount);
            syncBundle.putString("KEY_EMAILSUBJECT", subj);
            syncBundle.putString("KEY_EMAILTEXT", message);

            // The same account name is used, so onPerformSync keeps the cached client unless
            // another account synced in between.
            Account promoteAccount = new Account(account.name, "com.google");

            // This only queues the sync; emailPromote runs in a later onPerformSync call.
            ContentResolver.requestSync(promoteAccount, "com.gardenor.wherechild.contentprovider", syncBundle);

        }
    }

    /**
     * Passes the location in the extras to sendLoc. A missing KEY_LAT, KEY_LON or KEY_ACCURACY
     * reads as 0, so it is sent as 0.0.
     */
    private void sendLocation(Bundle extras) {
        String objectAccount = extras.getString("KEY_OBJECT_ACCOUNT_NAME");
        String subjectAccount = extras.getString("KEY_SUBJECT_ACCOUNT_NAME");
        Double lat = extras.getDouble("KEY_LAT");
        Double lon = extras.getDouble("KEY_LON");
        Float accuracy = extras.getFloat("KEY_ACCURACY");

        Contact c = new Contact().setObjectAccount(objectAccount).setSubjectAccount(subjectAccount);
        try {
            service.sendLoc(lat, lon, accuracy, c).f();
        } catch (IOException e) {
            WA.log("error sendloc: " + e.getMessage());
        }
    }

    /**
     * Passes the subject and body that syncStatus built, unchanged, to the endpoint's emailPromote
     * together with both accounts.
     */
    private void emailPromote(Bundle extras) {
        String objectAccount = extras.getString("KEY_OBJECT_ACCOUNT_NAME");
        String subjectAccount = extras.getString("KEY_SUBJECT_ACCOUNT_NAME");

        Contact c = new Contact().setObjectAccount(objectAccount).setSubjectAccount(subjectAccount);

        String emailSubject = extras.getString("KEY_EMAILSUBJECT");
        String emailText = extras.getString("KEY_EMAILTEXT");

        try {
            service.emailPromote(emailSubject, emailText, c).f();
        } catch (IOException e) {
            WA.log("error emailPromote: " + e.getMessage());
        }
    }

    /**
     * Reports KEY_STATUS for the owner and friend accounts through sendLocProviderStatus. No row
     * is written.
     */
    private void updateLocProviderStatus(Bundle extras) {
        String objectAccount = extras.getString("KEY_OBJECT_ACCOUNT_NAME");
        String subjectAccount = extras.getString("KEY_SUBJECT_ACCOUNT_NAME");
        String status = extras.getString("KEY_STATUS");

        Contact c = new Contact().setObjectAccount(objectAccount).setSubjectAccount(subjectAccount).setStatus(status);
        try {
            service.sendLocProviderStatus(c).f();
        } catch (IOException e) {
            WA.log("error syncLocProviderStatus: " + e.getMessage());
        }
    }

    /**
     * extras is not used; the call takes no arguments and its result is dropped.
     */
    private void sendShareTry(Bundle extras) {
        try {
            service.shareApp().f();
        } catch (IOException e) {
            WA.log("error sendShareTry: " + e.getMessage());
        }
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {

        WA.log("onPerfomSync: account " + account.toString() + " authority = " + authority);

        if (extras == null) {
            // Without extras there is no sync type, so nothing is done and the cached client stays
            // as it was.
            return;
        }

        // Build the endpoint client once per account, authenticated as the synced account
        if (service == null || !account.name.equals(serviceAccount)) {
            // service is reused across syncs, so a sync for another account rebuilds it rather
            // than calling with the previous account's credential.
            serviceAccount = account.name;
            com.google.b.a.b.a.a.b.a.a credential = com.google.b.a.b.a.a.b.a.a.a(context, MainActivity.AUDIENCE);
            credential.a(account.name);

            service = EndpointUtils.enforceHttps(new ContactEndpointBuilder(
                    com.google.b.a.a.a.a.a.a(),
                    new com.google.b.a.d.a.a(),
                    credential)).build();
        }

        String syncType = extras.getString("KEY_SYNC_TYPE");
        WA.log("syncType = " + syncType);

        // A missing or unknown KEY_SYNC_TYPE makes no call, though the client may already have
        // been rebuilt above.
        if (syncType != null){

            switch (syncType) {
                case "SYNCTYPE_SYNCSTATUS":
                    syncStatus(account, extras, authority, provider);
                    break;
                case "SYNCTYPE_SYNCLOC":
                    sendLocation(extras);
                    break;
                case "SYNCTYPE_EMAILPROMOTE":
                    emailPromote(extras);
                    break;
                case "SYNCTYPE_SYNCLOC_PROVIDER_STATUS":
                    updateLocProviderStatus(extras);
                    break;
                case "SYNCTYPE_SHARE_TRY":
                    sendShareTry(extras);
                    break;
            }
        }
    }
}
