/*
 * Checks a first start end to end and prints the rows it finds.
 */
package com.gardenor.wherechild;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

/** The app's start: it prints what the screen shows. */
public class StartTest extends AppTest {

    @Test
    public void firstStartRegistersAndShowsTheFriendsOnce() {
        MainActivity activity = start(USER);
        List<String> expected = asList(row(NO_USER, R.string.status_locrequest_available), row(FRIEND, R.string.status_locrequest_available));
        System.out.println("MainActivity shows:\n  " + String.join("\n  ", rows(activity)));
        assertEquals(expected, rows(activity));
        assertEquals(USER, backend.users.get(USER).getAccountName());

        // A second start in the same test finds the saved account and registration. It asks for no
        // account and shows the same two rows, not a second copy.
        assertEquals(expected, rows(start(null)));
    }
}
