/*
 * Handles a tap on a friend row. It reads that row back from the content provider by its _id and
 * passes the friend account and the current status to MainActivity.requestLocation.
 */
package com.gardenor.wherechild;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    ItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {//rowId === _id

        // Ignore taps while the contextual action bar is open
        if (activity.actionMode != null) {
            return;
        }

        String[] projection = {
            "_id",
            "emailAccount",
            "femailAccount",
            "status"
        };

        // The list's row id is the table's _id, so appending it addresses only the tapped row; id
        // 7 gives the path friends/7.
        Uri rowUri = Uri.parse("content://com.gardenor.wherechild.contentprovider/friends/" + rowId);

        ContentResolver cr = activity.getContentResolver();
        Cursor cursor = cr.query(rowUri, projection, null, null, null);
        // The row must still exist when it is tapped. The cursor is closed right after the two
        // reads.
        cursor.moveToFirst();

        String subjectAccount = cursor.getString(cursor.getColumnIndex("femailAccount"));
        String status = cursor.getString(cursor.getColumnIndex("status"));
        cursor.close();
        activity.requestLocation(rowId, subjectAccount, status);
    }
}
