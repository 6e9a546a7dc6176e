/*
 * Finishes SettingsActivity as soon as its broadcast arrives, whatever the intent carries.
 */
package com.gardenor.wherechild;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SettingsFinishReceiver extends BroadcastReceiver{

    final SettingsActivity activity;

    SettingsFinishReceiver(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        activity.finish();
    }
}
