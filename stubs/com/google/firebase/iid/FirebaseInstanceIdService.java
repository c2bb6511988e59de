/*
 * Stand-in for the legacy Firebase Instance ID service (com.google.firebase.iid), which no
 * registry serves: a start with the INSTANCE_ID_EVENT action calls onTokenRefresh off the main
 * thread, as the push service did.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.INSTANCE_ID_EVENT".equals(intent.getAction())) {
            new Thread(() -> {
                onTokenRefresh();
                stopSelf(startId);
            }).start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
