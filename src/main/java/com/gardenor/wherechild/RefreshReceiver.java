/*
 * Refreshes the location icon in MainActivity's options menu whenever its broadcast arrives,
 * whatever the intent holds.
 */
package com.gardenor.wherechild;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {

    final MainActivity activity;

    RefreshReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.updateLocationIcon(activity.menu);
    }
}
