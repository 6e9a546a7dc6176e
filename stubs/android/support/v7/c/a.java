/*
 * Holds the framework ActionMode captured in onCreateActionMode; its getters, tag methods and
 * finish throw NullPointerException when called before that creation.
 */
package android.support.v7.c;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/** Stand-in for the support library's action mode, handing on to the framework's ActionMode. */
public class a {

    private ActionMode mode;

    /** The framework callback that hands the mode's events on to callback. */
    public ActionMode.Callback a(b callback) {
        return new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                a.this.mode = mode;
                return callback.a(a.this, menu);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return callback.b(a.this, menu);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return callback.a(a.this, item);
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                callback.a(a.this);
            }
        };
    }

    public MenuInflater a() {
        return mode.getMenuInflater();
    }

    public Menu b() {
        return mode.getMenu();
    }

    public void c() {
        mode.finish();
    }

    public Object d() {
        return mode.getTag();
    }

    public void a(Object tag) {
        mode.setTag(tag);
    }
}
