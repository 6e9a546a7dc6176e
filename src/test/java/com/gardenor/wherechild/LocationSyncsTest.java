/*
 * Plays syncs by hand with the extras a friend's device would be given, then checks what the
 * backend delivers or answers.
 */
package com.gardenor.wherechild;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;

/** Syncs that the app's messages start on a friend's device. */
public class LocationSyncsTest extends AppTest {

    @Test
    public void sendLocationDeliversItToTheFriend() {
        Bundle share = new Bundle();
        share.putString("KEY_SYNC_TYPE", "SYNCTYPE_SHARE_TRY");
        sync(USER, share);
        Bundle extras = new Bundle();
        extras.putString("KEY_SYNC_TYPE", "SYNCTYPE_SYNCLOC");
        extras.putString("KEY_OBJECT_ACCOUNT_NAME", FRIEND);
        extras.putString("KEY_SUBJECT_ACCOUNT_NAME", USER);
        // These numbers come back in the delivered text as 48.85 2.35 12.0, the float accuracy 12f
        // printing as 12.0.
        extras.putDouble("KEY_LAT", 48.85);
        extras.putDouble("KEY_LON", 2.35);
        extras.putFloat("KEY_ACCURACY", 12f);
        sync(FRIEND, extras);
        assertEquals(asList("location of " + FRIEND + " for " + USER + ": 48.85 2.35 12.0"), backend.delivered);
    }

    @Test
    public void reportedLocationStatusIsWhatAFriendIsAnswered() {
        Bundle extras = new Bundle();
        extras.putString("KEY_SYNC_TYPE", "SYNCTYPE_SYNCLOC_PROVIDER_STATUS");
        extras.putString("KEY_OBJECT_ACCOUNT_NAME", FRIEND);
        extras.putString("KEY_STATUS", "STATUS_RESULT_LOCATION_DISABLED");
        // FRIEND's device reports location disabled before USER starts. USER's request to FRIEND
        // at row 1 is then answered with status_location_disabled.
        sync(FRIEND, extras);

        MainActivity activity = start(USER);
        FriendActionsTest.tap(list(activity), 1);
        sync(USER);
        assertEquals(row(FRIEND, R.string.status_location_disabled), rows(activity).get(1));
    }
}
