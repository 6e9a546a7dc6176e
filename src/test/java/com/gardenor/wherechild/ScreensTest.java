/*
 * Checks screen-level behaviour. Settings opened from MainActivity's menu show the account, and
 * the finish broadcast closes both screens with or without a toast. The menu's location item
 * follows location being turned off and on.
 */
package com.gardenor.wherechild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The finish broadcast, the location icon and the settings screen. */
public class ScreensTest extends AppTest {

    static SettingsActivity openSettings(MainActivity activity) {
        // Robolectric records the started intent but does not launch it, so SettingsActivity is
        // built from that intent.
        shadowOf(activity).clickMenuItem(R.id.settings);
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void settingsShowTheAccountInUse() {
        SettingsActivity settings = openSettings(start(USER));
        // The TextView set as the content view is the first child of android.R.id.content.
        assertEquals(app.getString(R.string.account, USER), ((TextView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0)).getText());
    }

    @Test
    public void finishBroadcastClosesBothScreens() {
        // Each case pairs a KEY_ACTION_FINISH value with the toast expected:
        // logged_from_other_device for a login on another device, and none for any other reason.
        String[][] cases = {{"ACTION_FINISH_TYPE_OTHERLOGGEDIN", app.getString(R.string.logged_from_other_device)}, {"ACTION_FINISH_TYPE_OTHER", null}};
        for (String[] finish : cases) {
            // Cleared so that the second case does not see the first case's toast.
            ShadowToast.reset();
            MainActivity activity = start(USER);
            SettingsActivity settings = openSettings(activity);
            app.sendBroadcast(new Intent(MainActivity.ACTION_FINISH).setPackage(app.getPackageName()).putExtra("KEY_ACTION_FINISH", finish[0]));
            idle();
            assertTrue(activity.isFinishing());
            assertTrue(settings.isFinishing());
            assertEquals(finish[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void locationIconFollowsTheProviders() {
        MainActivity activity = start(USER);
        // Turning location off and broadcasting PROVIDERS_CHANGED_ACTION makes the app refresh the
        // menu item kept from onCreateOptionsMenu.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        idle();
        MenuItem location = shadowOf(activity).getOptionsMenu().findItem(R.id.location);
        assertEquals(app.getString(R.string.location_off), location.getTitle());
        // getCreatedFromResId tells which drawable resource the icon was built from.
        assertEquals(R.drawable.location_off, shadowOf(location.getIcon()).getCreatedFromResId());

        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        idle();
        assertEquals(app.getString(R.string.location_on), location.getTitle());
        assertEquals(R.drawable.location_on, shadowOf(location.getIcon()).getCreatedFromResId());
    }
}
