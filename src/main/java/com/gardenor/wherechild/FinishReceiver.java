/*
 * Closes MainActivity when its broadcast arrives.
 */
package com.gardenor.wherechild;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class FinishReceiver extends BroadcastReceiver{

    final MainActivity activity;

    FinishReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The status extra only decides whether the toast is shown.
        String actionStatus = intent.getStringExtra("KEY_ACTION_FINISH");
        if (actionStatus.equals("ACTION_FINISH_TYPE_OTHERLOGGEDIN")) {
            Toast.makeText(context, R.string.logged_from_other_device, Toast.LENGTH_LONG).show();
        }
        // The activity finishes whatever the extra holds.
        activity.finish();
    }
}
