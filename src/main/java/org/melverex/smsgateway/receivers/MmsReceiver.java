/*
 * Takes each broadcast, fills its public dependency fields from the app's component on first use,
 * and passes the intent to an MmsDownloadedAction run through ReceiverLauncher.
 * WapPushReceiver.downloadMms targets this class with a PendingIntent whose extras carry the
 * message uri, the cache file path, the subscription id and the location URL.
 */
package org.melverex.smsgateway.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.AppComponent;
import di.ReceiverLauncher;

import app.mms.MmsHelper;

import io.objectbox.BoxStore;

import receiving.MmsComponent;
import app.sms.receive.MmsDownloadedAction;

import app.license.LogBuffer;
import app.license.SettingsRepository;
import app.license.SyncManager;

public final class MmsReceiver extends BroadcastReceiver {
    /**
     * These public fields are set by injectMmsReceiver and stay null until injectOnce has run.
     */
    public BoxStore boxStore;
    public SettingsRepository settingsRepository;
    public SyncManager loginRepository;
    public LogBuffer logger;
    /**
     * volatile so that the unlocked first check in injectOnce sees a true value written under lock
     * by another thread.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Injection runs first so the dependency fields are filled before the action, which
        // receives this receiver, is launched.
        injectOnce(context, intent);
        ReceiverLauncher.launch(this, new MmsDownloadedAction(intent, context, this, null));
    }

    public final void injectOnce(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    // The component from getComponentFromApp is cast to MmsComponent and then to
                    // AppComponent, which has the inject method.
                    final MmsComponent component = (MmsComponent) MmsHelper.getComponentFromApp(context);
                    ((AppComponent) component).injectMmsReceiver(this);
                    injected = true;
                }
            }
        }
    }
}
