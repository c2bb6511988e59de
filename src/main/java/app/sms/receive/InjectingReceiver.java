package app.sms.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.AppComponent;
import app.license.SettingsRepository;
import app.license.SyncManager;
import app.mms.MmsHelper;

import org.melverex.smsgateway.receivers.WapPushReceiver;

public abstract class InjectingReceiver extends BroadcastReceiver {
    public volatile boolean initialized = false;

    public final Object lock = new Object();

    // Injects the receiver's dependencies once, on the first broadcast.
    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked locking: the volatile flag lets later broadcasts skip the lock, and the
        // inner check stops two concurrent first broadcasts from injecting twice.
        if (!initialized) {
            synchronized (lock) {
                if(!initialized) {
                    AppComponent appComponent = (AppComponent) MmsHelper.getComponentFromApp(context);
                    // Every subclass must be a WapPushReceiver; any other subclass fails this cast
                    // on its first broadcast.
                    WapPushReceiver wapPushReceiver = (WapPushReceiver) this;
                    wapPushReceiver.settingsRepository = appComponent.settingsRepositoryProvider.get();
                    wapPushReceiver.loginRepository = appComponent.syncManagerProvider.get();
                    // Set only after both fields are assigned, so a thread that sees true
                    // also sees the fields.
                    initialized = true;
                }
            }
        }
    }
}
