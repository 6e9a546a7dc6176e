/*
 * Checks how registration recovers. With the backend down, or with the account chooser cancelled,
 * MainActivity stops at the retry button, and a click goes on from the first step not done. It
 * also checks that EndpointUtils refuses a root URL that is not https.
 */
package com.gardenor.wherechild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;

import backend.Backend;

/** A failed step stops the flow with the retry button, and a click resumes it. */
public class RegistrationTest extends AppTest {

    @Test
    public void retryResumesAFailedRegistration() throws Exception {
        // Stopped before the start, so registration fails after the account has been chosen.
        backend.stop();
        MainActivity activity = start(USER);
        View retry = activity.findViewById(R.id.retry);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // The field is replaced so stopBackend stops the new instance. The click then completes
        // registration and hides retry.
        backend = Backend.start();
        retry.performClick();
        idle();
        assertEquals(View.GONE, retry.getVisibility());
        assertTrue(backend.users.containsKey(USER));
    }

    @Test
    public void cancelledAccountChoiceOffersTheChoiceAgain() {
        MainActivity activity = start(null);
        View retry = activity.findViewById(R.id.retry);
        assertEquals(View.VISIBLE, retry.getVisibility());

        retry.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        // No account was chosen, so nothing reached the backend.
        assertFalse(backend.users.containsKey(USER));
    }

    @Test
    public void endpointsRefuseARootUrlThatIsNotHttps() {
        // enforceHttps throws while contacts builds the endpoint, before any request is sent.
        System.setProperty(EndpointUtils.ROOT_URL, "http://127.0.0.1:1/_ah/api/");
        assertThrows(IllegalArgumentException.class, () -> contacts(USER));
    }
}
