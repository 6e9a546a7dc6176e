/*
 * Runs the friends screen. onCreate binds the list to DB through a managed, auto-requerying
 * cursor, registers the finish and location receivers, loads the saved account and calls
 * resumeRegistration. Registration progress lives in the wherechild preferences under accountName,
 * gcmRegId and registered, so each resumeRegistration call picks the first key still missing. Row
 * actions go through syncStatus, which writes the row's status through DB and requests a sync
 * carrying the action. SyncAdapter's later changes to that row then reach the list through the
 * cursor.
 */
package com.gardenor.wherechild;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.e;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ListView;

import com.gardenor.wherechild.user.model.RegistrationRequest;

/**
 * The friends list. On start it resumes the registration flow where it stopped: account, GCM id,
 * backend user, then the friends are fetched once.
 */
public class MainActivity extends e {

    /** The app's broadcast that closes its screens; KEY_ACTION_FINISH tells why. */
    static final String ACTION_FINISH = "com.gardenor.wherechild.ACTION_FINISH";

    /** The audience of the credential, here and in SyncAdapter. */
    static final String AUDIENCE = "server:client_id:YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";

    /**
     * The preferences file holds accountName, gcmRegId and registered. SettingsActivity reads
     * accountName from it too.
     */
    static final String PREFS = "wherechild";

    private static final int REQUEST_ACCOUNT = 1;

    android.support.v7.c.a actionMode;
    ActionModeCallback actionModeCallback;
    com.google.b.a.b.a.a.b.a.a credential;
    com.google.android.gms.gcm.a gcmInstance;
    /**
     * When true, the next resumeRegistration shows the retry button instead of running the GCM
     * step, and clears the flag.
     */
    boolean gcmRetryPending;
    /**
     * When true, the next resumeRegistration shows the retry button instead of sending the backend
     * registration, and clears the flag.
     */
    boolean authRetryPending;
    String accountName;
    /**
     * Kept from onCreateOptionsMenu so the location item can be refreshed later. It is null until
     * the menu has been built.
     */
    Menu menu;

    private SharedPreferences prefs;
    private View progress;
    private View retry;
    private FinishReceiver finishReceiver;
    private RefreshReceiver refreshReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progress = findViewById(R.id.progress);
        retry = findViewById(R.id.retry);
        retry.setOnClickListener(new ButtonClickListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));

        ListView friends = findViewById(R.id.friends);
        // With FLAG_AUTO_REQUERY and the notification URI that DB sets, the list redraws whenever
        // a friends row changes. startManagingCursor lets the activity close the cursor when it is
        // destroyed.
        Cursor cursor = getContentResolver().query(DB.CONTENT_URI, null, null, null, null);
        startManagingCursor(cursor);
        friends.setAdapter(new FriendsCursorAdapter(this, cursor, CursorAdapter.FLAG_AUTO_REQUERY));
        friends.setOnItemClickListener(new ItemClickListener(this));
        friends.setOnItemLongClickListener(new LongClickListener(this));
        actionModeCallback = new ActionModeCallback(this);

        finishReceiver = new FinishReceiver(this);
        // Both receivers are registered as not exported, so other apps' broadcasts do not reach
        // them. Each is unregistered in onDestroy.
        registerReceiver(finishReceiver, new IntentFilter(ACTION_FINISH), Context.RECEIVER_NOT_EXPORTED);
        refreshReceiver = new RefreshReceiver(this);
        registerReceiver(refreshReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION), Context.RECEIVER_NOT_EXPORTED);

        prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        accountName = prefs.getString("accountName", null);
        // The saved account, or null on a first start, is passed on before resumeRegistration.
        // onActivityResult passes it again whenever the account changes.
        credential = com.google.b.a.b.a.a.b.a.a.a(this, AUDIENCE);
        credential.a(accountName);
        gcmInstance = com.google.android.gms.gcm.a.a(this);
        resumeRegistration();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    /** Goes on with the first registration step not yet done; the retry button shows a failed one. */
    void resumeRegistration() {
        // Every call starts by showing progress. Each branch then either starts one step, whose
        // result comes back later, or ends the spinner.
        retry.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        String gcmRegId = prefs.getString("gcmRegId", null);
        // Steps go in order: account, GCM id, then backend user. Each check reads saved state, so
        // after a restart only the missing steps run.
        if (accountName == null) {
            // Only com.google accounts are offered. The answer arrives in onActivityResult under
            // REQUEST_ACCOUNT.
            startActivityForResult(AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"}, null, null, null, null), REQUEST_ACCOUNT);
        } else if (gcmRegId == null) {
            // A set flag stops this call at the retry button. The next call, such as a click on
            // retry, finds the flag clear and runs the task.
            if (gcmRetryPending) {
                gcmRetryPending = false;
                showRetry();
            } else {
                new RegisterGcmTask(this).execute();
            }
        } else if (!prefs.getBoolean("registered", false)) {
            if (authRetryPending) {
                authRetryPending = false;
                showRetry();
            } else {
                // Sends the chosen account together with the saved GCM id.
                new NewOrUpdateUserTask(this).execute(new RegistrationRequest().setAccountName(accountName).setRegId(gcmRegId));
            }
        } else {
            // Every step is done. The friends already stored in DB stay as they are, and nothing
            // is fetched here.
            progress.setVisibility(View.GONE);
        }
    }

    private void showRetry() {
        progress.setVisibility(View.GONE);
        retry.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the account chooser's result is handled.
        if (requestCode != REQUEST_ACCOUNT) {
            return;
        }
        // A cancel leaves accountName null, so a click on retry opens the chooser again, as
        // RegistrationTest checks.
        if (resultCode != RESULT_OK || data == null) {
            showRetry();
            return;
        }
        accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        // Saved before resuming so that the next start skips the chooser.
        prefs.edit().putString("accountName", accountName).apply();
        credential.a(accountName);
        resumeRegistration();
    }

    void saveGcmRegId(String regId) {
        prefs.edit().putString("gcmRegId", regId).apply();
    }

    void setRegistered(boolean registered) {
        prefs.edit().putBoolean("registered", registered).apply();
    }

    /** The user is registered at the backend now: its friends are fetched, once. */
    void verifyAccountRegistered() {
        new GetContactsTask(this).execute();
    }

    void requestLocation(long rowId, String subjectAccount, String status) {
        syncStatus(rowId, subjectAccount, "STATUS_ACTION_LOC");
    }

    void deleteFriend(long id) {
        // Reads femailAccount of the one row through DB's friends/<_id> query. The row must exist,
        // because the cursor is read without a check.
        Cursor cursor = getContentResolver().query(ContentUris.withAppendedId(DB.CONTENT_URI, id), new String[] {"femailAccount"}, null, null, null);
        cursor.moveToFirst();
        String subjectAccount = cursor.getString(0);
        cursor.close();
        syncStatus(id, subjectAccount, "STATUS_ACTION_DELETE");
    }

    /** Marks the row with the action's status, which shows its spinner, and asks SyncAdapter to carry the action out. */
    private void syncStatus(long rowId, String subjectAccount, String status) {
        // The status is written first, so the row shows its spinner before the sync runs. The
        // extras carry what SyncAdapter needs to act and to find the row again by KEY_ROW_ID.
        ContentValues friend = new ContentValues();
        friend.put("status", status);
        getContentResolver().update(ContentUris.withAppendedId(DB.CONTENT_URI, rowId), friend, null, null);

        Bundle syncBundle = new Bundle();
        syncBundle.putString("KEY_SYNC_TYPE", "SYNCTYPE_SYNCSTATUS");
        syncBundle.putString("KEY_FRIEND_ACCOUNT", subjectAccount);
        syncBundle.putString("KEY_STATUS", status);
        syncBundle.putLong("KEY_ROW_ID", rowId);
        // The authority matches DB's URI. The Account pairs the saved name with the com.google
        // type that the chooser offered.
        ContentResolver.requestSync(new Account(accountName, "com.google"), "com.gardenor.wherechild.contentprovider", syncBundle);
    }

    void shareApp() {
        // The text is the app text and its URL on separate lines, the exact string that
        // FriendActionsTest checks.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_email_subject))
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text) + "\n" + getString(R.string.share_app_url));
        startActivity(Intent.createChooser(send, null));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        this.menu = menu;
        updateLocationIcon(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Shows in the menu's location item whether location is on. */
    void updateLocationIcon(Menu menu) {
        // The menu is null before onCreateOptionsMenu has run, when there is no item to update.
        if (menu == null) {
            return;
        }
        // The item's icon and title follow whether location is on as a whole, not any single
        // provider.
        boolean on = ((LocationManager) getSystemService(LOCATION_SERVICE)).isLocationEnabled();
        menu.findItem(R.id.location)
                .setIcon(on ? R.drawable.location_on : R.drawable.location_off)
                .setTitle(on ? R.string.location_on : R.string.location_off);
    }
}
