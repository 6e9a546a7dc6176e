/*
 * Base of the app's Robolectric tests. Each test gets a freshly seeded backend, starts
 * MainActivity through start, reads the screen with list, rows and row, and stands in for the sync
 * framework with sync. AsyncTasks run inline and main-looper work runs on idle, so once a helper
 * returns the screen shows every finished step. Subclasses then compare the screen and the
 * backend's recorded users, contacts, share tries and deliveries.
 */
package com.gardenor.wherechild;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.wherechild.contact.ContactEndpoint;
import com.gardenor.wherechild.contact.ContactEndpointBuilder;
import com.gardenor.wherechild.contact.model.Contact;
import com.gardenor.wherechild.user.UserEndpointBuilder;
import com.gardenor.wherechild.user.model.RegistrationRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Runs the app on the backend stand-in, which holds two friends of USER's: NO_USER, who has no
 * account, and FRIEND, who has the app and added USER back. The tests play the account chooser
 * and the sync framework, the parts of the system that Robolectric does not.
 */
@RunWith(RobolectricTestRunner.class)
abstract class AppTest {

    static final String USER = "parent@example.com";
    static final String NO_USER = "nouser@example.com";
    static final String FRIEND = "child@example.com";
    static final String AUTHORITY = "com.gardenor.wherechild.contentprovider";

    final Application app = RuntimeEnvironment.getApplication();
    /** One adapter for every sync, as SyncService keeps one. */
    final SyncAdapter syncAdapter = new SyncAdapter(app, true);
    Backend backend;

    @Before
    public void startBackend() throws Exception {
        // AsyncTasks then run on the calling thread, so a task the activity starts has finished,
        // apart from work posted to the main looper, by the time the call that started it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        backend = Backend.start();
        // Seeds the backend: FRIEND registers a device, FRIEND adds USER, then USER adds NO_USER
        // and after that FRIEND. The tests expect NO_USER at list position 0 and FRIEND at
        // position 1.
        EndpointUtils.enforceHttps(new UserEndpointBuilder(com.google.b.a.a.a.a.a.a(), new com.google.b.a.d.a.a(), credential(FRIEND))).build()
                .newOrUpdateUser(new RegistrationRequest().setAccountName(FRIEND).setRegId("device of " + FRIEND)).f();
        contacts(FRIEND).actionLoc(new Contact().setSubjectAccount(USER)).f();
        contacts(USER).actionLoc(new Contact().setSubjectAccount(NO_USER)).f();
        contacts(USER).actionLoc(new Contact().setSubjectAccount(FRIEND)).f();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The sign-in stand-in of another device, signed in as account. */
    com.google.b.a.b.a.a.b.a.a credential(String account) {
        return com.google.b.a.b.a.a.b.a.a.a(app, MainActivity.AUDIENCE).a(account);
    }

    ContactEndpoint contacts(String account) {
        return EndpointUtils.enforceHttps(new ContactEndpointBuilder(com.google.b.a.a.a.a.a.a(), new com.google.b.a.d.a.a(), credential(account))).build();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts MainActivity; a pending account choice is answered with account, or cancelled when that is null. */
    static MainActivity start(String account) {
        // setup() takes the activity through create, start and resume. idle then lets the first
        // registration steps finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // This is null when the account is already saved, as on a second start within one test,
        // because no chooser is opened.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        if (chooser != null) {
            // A null account is answered with RESULT_CANCELED, which MainActivity shows as the
            // retry button. Otherwise the extra carries the account that the app saves.
            shadowOf(activity).receiveResult(chooser.intent, account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                    new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account));
            idle();
        }
        return activity;
    }

    /** The list, laid out so that its rows are views. */
    static ListView list(MainActivity activity) {
        idle();
        ListView list = activity.findViewById(R.id.friends);
        // Without a measure and a layout the ListView builds no child views and getChildCount is
        // 0. A 480 by 800 box holds the seeded rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** What each row shows: the friend's account and its status text, or "spinner". */
    static List<String> rows(MainActivity activity) {
        ListView list = list(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // Child 0 holds the account. Child 1 is a TextView for a settled status and another
            // view while an action runs, which is reported as spinner.
            View status = row.getChildAt(1);
            rows.add(((TextView) row.getChildAt(0)).getText() + ": " + (status instanceof TextView ? ((TextView) status).getText() : "spinner"));
        }
        return rows;
    }

    String row(String account, int status) {
        // Builds the expected row the way rows prints it, so tests compare against the app's own
        // strings.
        return account + ": " + app.getString(status);
    }

    /** Plays the sync framework: hands the last sync that the app requested for account to SyncAdapter. */
    void sync(String account) {
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(new Account(account, "com.google"), AUTHORITY);
        // Fails when the app requested no sync for this account since the last call.
        assertNotNull(status.syncExtras);
        Bundle extras = status.syncExtras;
        // Cleared so each requested sync is handed over once. A second sync(account) without a new
        // request fails the assertion above.
        status.syncExtras = null;
        sync(account, extras);
    }

    void sync(String account, Bundle extras) {
        // A client of the app's authority, so SyncAdapter writes through DB as on a device. It is
        // closed once the sync returns.
        try (ContentProviderClient provider = app.getContentResolver().acquireContentProviderClient(AUTHORITY)) {
            syncAdapter.onPerformSync(new Account(account, "com.google"), extras, AUTHORITY, provider, new SyncResult());
        }
        // Lets the list's requery and other posted work run before the test reads the rows.
        idle();
    }
}
