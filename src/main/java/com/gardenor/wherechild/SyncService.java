/*
 * Builds one SyncAdapter when the service is created and returns that adapter's binder to every
 * bind, so all syncs share the one adapter.
 */
package com.gardenor.wherechild;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Hosts SyncAdapter for the sync framework. */
public class SyncService extends Service {

    private SyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        syncAdapter = new SyncAdapter(getApplicationContext(), true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
