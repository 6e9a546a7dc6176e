package com.google.b.a.b.a.a.b.a;

import android.content.Context;

import com.google.b.a.c.t;

import java.net.HttpURLConnection;

/**
 * Sign-in stand-in for the API client library's Google account credential: no tokens and no
 * Google services. It names the picked account to the backend in the X-Account request header.
 */
public class a implements t {

    public static final String HEADER = "X-Account";

    private String accountName;

    /** The audience of the real credential's tokens means nothing to this stand-in. */
    public static a a(Context context, String audience) {
        return new a();
    }

    /** Picks the account that requests are made as. */
    public a a(String accountName) {
        this.accountName = accountName;
        return this;
    }

    @Override
    public void a(HttpURLConnection request) {
        if (accountName != null) {
            // The library's credential sends an OAuth bearer token in the Authorization header
            // instead.
            request.setRequestProperty(HEADER, accountName);
        }
    }
}
