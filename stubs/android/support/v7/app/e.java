package android.support.v7.app;

import android.app.Activity;
import android.support.v7.c.a;
import android.support.v7.c.b;

/** Stand-in for the support library's activity base: a(callback) starts an action mode. */
public class e extends Activity {

    /** Starts an action mode run by callback; null when callback did not create it. */
    public a a(b callback) {
        a mode = new a();
        return startActionMode(mode.a(callback)) == null ? null : mode;
    }
}
