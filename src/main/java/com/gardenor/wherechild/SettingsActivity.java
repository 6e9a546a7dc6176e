/*
 * Shows the saved account in one plain TextView. It closes when MainActivity's finish broadcast
 * arrives, as ScreensTest checks.
 */
package com.gardenor.wherechild;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

/** Settings: the account in use. */
public class SettingsActivity extends Activity {

    private SettingsFinishReceiver finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView account = new TextView(this);
        // Read from the preferences that MainActivity writes. Before an account is chosen the
        // value is null, and the format shows it as the text null.
        account.setText(getString(R.string.account, getSharedPreferences(MainActivity.PREFS, MODE_PRIVATE).getString("accountName", null)));
        setContentView(account);

        finishReceiver = new SettingsFinishReceiver(this);
        registerReceiver(finishReceiver, new IntentFilter(MainActivity.ACTION_FINISH), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
