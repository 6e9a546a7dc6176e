/*
 * Opens the local SQLite file wherechild.db at schema version 1. When the file is first created,
 * it builds the friends table, which keeps one row per friend with the owner account, the friend
 * account and a status.
 */
package com.gardenor.wherechild;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper{

    final DB db;

    public DatabaseHelper(DB db, Context context) {

        super(context, "wherechild.db", null, 1);
        this.db = db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table friends (_id integer primary key autoincrement, emailAccount text not null, femailAccount text not null, status text not null)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
