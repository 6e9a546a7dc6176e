/*
 * Opens the delete action bar for a long-pressed friend row, unless a bar is already open. It
 * marks the row activated and tags it with its row id for ActionModeCallback.
 */
package com.gardenor.wherechild;

import android.view.View;
import android.widget.AdapterView;

class LongClickListener implements AdapterView.OnItemLongClickListener {

    final MainActivity activity;

    LongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
        if (activity.actionMode != null) {
            // While a bar is open, returning false leaves the long press unconsumed.
            return false;
        }

        // Start the contextual action bar with the activity's callback
        activity.actionMode = activity.a(activity.actionModeCallback);
        itemView.setActivated(true);
        itemView.setTag(Long.valueOf(id));
        activity.actionMode.a(itemView);
        return true;
    }
}
