package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

/**
 * GCM stand-in for the cloud messaging client: no Google services. A sender's registration id is
 * made once for this install and kept in its preferences.
 */
public class a {

    private final SharedPreferences ids;

    private a(Context context) {
        ids = context.getSharedPreferences("gcm", Context.MODE_PRIVATE);
    }

    public static a a(Context context) {
        return new a(context);
    }

    /** The registration id of this install for senderId. */
    public String a(String senderId) throws IOException {
        // Unlike the library's registration, which contacts the service and can throw IOException,
        // this never throws.
        String id = ids.getString(senderId, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            ids.edit().putString(senderId, id).apply();
        }
        return id;
    }
}
