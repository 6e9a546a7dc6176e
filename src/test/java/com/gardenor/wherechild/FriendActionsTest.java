/*
 * Drives the list rows through taps and the contextual bar, then plays each requested sync and
 * checks both the rows and the backend's records. tap and longPress fire the list's listeners on a
 * laid-out row. Each test starts from the seeded list: NO_USER at 0, FRIEND at 1.
 */
package com.gardenor.wherechild;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import org.junit.Test;

/** Rows follow their status as friends are asked for, invited, deleted; the app is shared. */
public class FriendActionsTest extends AppTest {

    static void tap(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    static boolean longPress(ListView list, int position) {
        // Returns the listener's own answer, which deleteFromTheContextualBarRemovesTheFriend
        // checks for each row.
        return list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    @Test
    public void askForALocationShowsTheAnswerAndInvitesAFriendWithNoAccount() {
        MainActivity activity = start(USER);
        // Tapping NO_USER puts the spinner on that row only. FRIEND keeps its available text.
        tap(list(activity), 0);
        assertEquals(asList(NO_USER + ": spinner", row(FRIEND, R.string.status_locrequest_available)), rows(activity));

        // The first sync answers that NO_USER has no account. The app then requests another sync,
        // and playing it makes the backend deliver the invitation e-mail asserted below.
        sync(USER);
        assertEquals(row(NO_USER, R.string.status_no_user), rows(activity).get(0));
        sync(USER);
        assertEquals(asList("e-mail to " + NO_USER + ": " + app.getString(R.string.share_email_subject) + "\n"
                + app.getString(R.string.share_app_text) + "\n" + app.getString(R.string.share_app_url) + "\n"
                + app.getString(R.string.share_addme_text) + "\n" + app.getString(R.string.share_adduser_url) + USER), backend.delivered);

        // Asking FRIEND, who has the app and added USER back, leaves the row at locrequest_sent.
        tap(list(activity), 1);
        sync(USER);
        assertEquals(row(FRIEND, R.string.status_locrequest_sent), rows(activity).get(1));

        // A sync whose status is a result rather than an action makes FRIEND's row show
        // status_service_error.
        Bundle extras = new Bundle();
        extras.putString("KEY_SYNC_TYPE", "SYNCTYPE_SYNCSTATUS");
        extras.putString("KEY_FRIEND_ACCOUNT", FRIEND);
        extras.putString("KEY_STATUS", "STATUS_RESULT_LOCREQUEST_AVAILABLE");
        extras.putLong("KEY_ROW_ID", list(activity).getItemIdAtPosition(1));
        sync(USER, extras);
        assertEquals(row(FRIEND, R.string.status_service_error), rows(activity).get(1));

        // With the backend stopped the request fails, and the row also shows status_service_error.
        backend.stop();
        tap(list(activity), 1);
        sync(USER);
        assertEquals(row(FRIEND, R.string.status_service_error), rows(activity).get(1));
    }

    @Test
    public void deleteFromTheContextualBarRemovesTheFriend() {
        MainActivity activity = start(USER);
        // The first long press opens the contextual bar. While it is open, a second long press
        // returns false and a tap starts no request, as both rows keep their available text.
        assertTrue(longPress(list(activity), 0));
        assertFalse(longPress(list(activity), 1));
        tap(list(activity), 1);
        assertEquals(asList(row(NO_USER, R.string.status_locrequest_available), row(FRIEND, R.string.status_locrequest_available)), rows(activity));

        // Choosing delete closes the bar, which leaves actionMode null. Row 0 shows the spinner
        // until the sync removes it from both the list and the backend.
        activity.actionMode.b().performIdentifierAction(R.id.delete_user, 0);
        assertNull(activity.actionMode);
        assertEquals(NO_USER + ": spinner", rows(activity).get(0));
        sync(USER);
        assertEquals(asList(row(FRIEND, R.string.status_locrequest_available)), rows(activity));
        assertFalse(backend.contacts.contains(USER + " " + NO_USER));
    }

    @Test
    public void shareRecordsTheTryAndOpensTheChooser() {
        MainActivity activity = start(USER);
        // Sharing requests a share-try sync, which the backend counts once for USER, and opens a
        // chooser wrapping the send intent.
        activity.findViewById(R.id.share).performClick();
        sync(USER);
        assertEquals(1, (int) backend.shareTries.get(USER));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(app.getString(R.string.share_app_text) + "\n" + app.getString(R.string.share_app_url), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
