package app.sms.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import core.DeviceRepository;
import core.MessageRepository;

import di.AppComponentImpl;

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
                    AppComponent appComponent = (AppComponent) f2.c_2.x(context);
                    // Every subclass must be a WapPushReceiver; any other subclass fails this cast
                    // on its first broadcast.
                    WapPushReceiver wapPushReceiver = (WapPushReceiver) this;
                    AppComponentImpl component = (AppComponentImpl) appComponent;
                    wapPushReceiver.deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    wapPushReceiver.messageRepository = (MessageRepository) component.messageRepositoryProvider.get();
                    // Set only after both repositories are assigned, so a thread that sees true
                    // also sees the fields.
                    initialized = true;
                }
            }
        }
    }
}
