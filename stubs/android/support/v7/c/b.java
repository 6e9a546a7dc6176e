package android.support.v7.c;

import android.view.Menu;
import android.view.MenuItem;

/** Stand-in for the support library's action mode callback. */
public interface b {

    /** The mode is created: fill its menu. */
    boolean a(a mode, Menu menu);

    /** The mode is prepared, after creation or invalidation. */
    boolean b(a mode, Menu menu);

    /** An item of the mode's menu was clicked. */
    boolean a(a mode, MenuItem item);

    /** The mode was closed. */
    void a(a mode);
}
