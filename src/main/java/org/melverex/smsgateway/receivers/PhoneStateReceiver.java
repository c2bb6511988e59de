/*
 * Reacts to broadcasts by injecting its data store, repositories and logger once, then starting a
 * PhoneStateCallLogAction through ReceiverLauncher with the intent, this receiver and the context.
 * The action receives the receiver itself, so the injected fields it carries must be set before
 * launch.
 */
package org.melverex.smsgateway.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.AppComponent;
import di.ReceiverLauncher;

import app.mms.MmsHelper;

import io.objectbox.BoxStore;

import app.sms.receive.PhoneStateCallLogAction;
import receiving.PhoneStateComponent;

import kotlin.jvm.internal.Intrinsics;

import app.license.LogBuffer;
import app.license.SettingsRepository;
import app.license.SyncManager;

public final class PhoneStateReceiver extends BroadcastReceiver {
	/**
	 * This field and the three that follow are filled by injectPhoneStateReceiver and stay null
	 * before the first broadcast.
	 */
	public BoxStore boxStore;
	public SyncManager loginRepository;
	public SettingsRepository settingsRepository;
	public LogBuffer logger;
	/**
	 * volatile so the unlocked check sees the flag once another thread has set it inside the
	 * synchronized block.
	 */
	public volatile boolean injected = false;
	public final Object lock = new Object();

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Runs before launch so the action sees the injected fields on the very first broadcast.
		injectOnce(context, intent);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(intent, "intent");
		ReceiverLauncher.launch(this, new PhoneStateCallLogAction(intent, this, context, null));
	}

	public final void injectOnce(Context context, Intent intent) {
		if (!injected) {
			synchronized (lock) {
				// Second check under the lock: concurrent first broadcasts inject only once.
				if (!injected) {
					final PhoneStateComponent component = (PhoneStateComponent) MmsHelper.getComponentFromApp(context);
					((AppComponent) component).injectPhoneStateReceiver(this);
					injected = true;
				}
			}
		}
	}
}
