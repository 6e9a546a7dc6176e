/*
 * Writes debug messages to the Android log under the tag wherechild.
 */
package com.gardenor.wherechild;

import android.util.Log;

/** The app's log. */
class WA {

    static void log(String message) {
        Log.d("wherechild", message);
    }
}
