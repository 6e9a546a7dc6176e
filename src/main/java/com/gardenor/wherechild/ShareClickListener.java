/*
 * On a click, queues a SYNCTYPE_SHARE_TRY sync for the user's Google account on the app's provider
 * authority and then calls MainActivity.shareApp. SyncAdapter turns that sync into a shareApp call
 * on the contact endpoint.
 */
package com.gardenor.wherechild;

import android.accounts.Account;
import android.content.ContentResolver;
import android.os.Bundle;
import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final MainActivity activity;

    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Bundle syncBundle = new Bundle();
        syncBundle.putString("KEY_SYNC_TYPE", "SYNCTYPE_SHARE_TRY");

        /*
         * Request the sync for the user's account and the app's authority
         */

        Account account = new Account(activity.accountName, "com.google");
        // requestSync only queues the sync, so shareApp runs without waiting for it.
        ContentResolver.requestSync(account, "com.gardenor.wherechild.contentprovider", syncBundle);

        activity.shareApp();
    }
}
