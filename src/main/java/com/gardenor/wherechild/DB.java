/*
 * Serves the friends table of DatabaseHelper's SQLite database to the app through content URIs.
 * query narrows to one row for a friends/<_id> URI. insert, update and delete write the row and
 * then notify the resolver, so watching cursors such as MainActivity's list refresh.
 */
package com.gardenor.wherechild;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Provider of the friends table: friends for all rows, friends/<_id> for one.
 */
public class DB extends ContentProvider {

    /**
     * Its authority is the one MainActivity names when it requests syncs, so SyncAdapter reaches
     * this provider.
     */
    static final Uri CONTENT_URI = Uri.parse("content://com.gardenor.wherechild.contentprovider/friends");

    private DatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(this, getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A URI such as friends/7 has two segments, so the caller's selection is replaced by _id =
        // 7. A plain friends URI keeps the caller's selection.
        if (uri.getPathSegments().size() > 1) {
            selection = "_id = ?";
            selectionArgs = new String[] {uri.getLastPathSegment()};
        }
        Cursor cursor = helper.getReadableDatabase().query("friends", projection, selection, selectionArgs, null, null, sortOrder);
        // The cursor watches uri and its descendants, so a list queried on friends is told when a
        // single row such as friends/7 changes.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The returned URI is built on CONTENT_URI whatever uri was passed. When the insert fails,
        // SQLite returns -1 and the URI ends in -1.
        Uri row = ContentUris.withAppendedId(CONTENT_URI, helper.getWritableDatabase().insert("friends", null, values));
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The row is always picked by the URI's last segment. Called on a plain friends URI, _id =
        // friends matches nothing and 0 is returned.
        int count = helper.getWritableDatabase().update("friends", values, "_id = ?", new String[] {uri.getLastPathSegment()});
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // As in update, the URI's last segment picks the row to remove.
        int count = helper.getWritableDatabase().delete("friends", "_id = ?", new String[] {uri.getLastPathSegment()});
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
