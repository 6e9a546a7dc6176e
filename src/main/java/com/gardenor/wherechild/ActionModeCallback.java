/*
 * Handles the contextual action bar that LongClickListener opens on a friend row, and offers a
 * delete action from the context_menu resource. The delete action and the close callback both cast
 * the object from mode.d() to the row view. Delete reads the row id from that view's tag and
 * passes it to MainActivity.deleteFriend.
 */
package com.gardenor.wherechild;

import android.support.v7.c.a;
import android.support.v7.c.b;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

class ActionModeCallback implements b {
    final MainActivity activity;

    ActionModeCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean a(a mode, Menu menu) {
        // Inflate the menu for the CAB
        MenuInflater menuInflater = mode.a();
        menuInflater.inflate(R.menu.context_menu, menu);
        return true;
    }

    @Override
    public boolean b(a mode, Menu menu) {
        return false;
    }

    @Override
    public boolean a(a mode, MenuItem item) {
        // Respond to clicks on the actions in the CAB

        switch (item.getItemId()) {

            case R.id.delete_user:

                View itemView = (View) mode.d();
                // The tag is the Long row id that LongClickListener stored; the cast unboxes it to
                // the table's _id.
                long id = (long) itemView.getTag();
                activity.deleteFriend(id);

                itemView.setActivated(false);

                mode.c();  // Action picked, so close the CAB
                return true;

            default:
                return false;
        }
    }

    @Override
    public void a(a mode) {

        // Resetting the field lets LongClickListener open a new bar and lets ItemClickListener
        // handle taps again.
        activity.actionMode = null;

        View itemView = (View) mode.d();
        itemView.setActivated(false);
    }
}
