/*
 * Handles incoming broadcasts by injecting the data store, the settings and sync repositories, and
 * the logger once. It then launches a ReceiverCoroutine with the integer 0 through
 * ReceiverLauncher. WapPushReceiver uses the same coroutine class with 1.
 */
package org.melverex.smsgateway.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.AppComponent;
import di.ReceiverLauncher;

import app.mms.MmsHelper;

import io.objectbox.BoxStore;

import receiving.SmsReceiverComponent;
import app.sms.receive.ReceiverCoroutine;

import kotlin.jvm.internal.Intrinsics;

import app.license.LogBuffer;
import app.license.SettingsRepository;
import app.license.SyncManager;

public final class SmsReceiver extends BroadcastReceiver {
	/**
	 * This field and the three that follow are assigned by injectSmsReceiver and are null until
	 * injectOnce runs.
	 */
	public BoxStore boxStore;
	public SettingsRepository settingsRepository;
	public SyncManager loginRepository;
	public LogBuffer logger;
	/**
	 * volatile so a flag set under lock by one thread is seen by another thread's unlocked check.
	 */
	public volatile boolean injected = false;
	public final Object lock = new Object();

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Must come before launch, because the coroutine gets this receiver and its fields.
		injectOnce(context, intent);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(intent, "intent");
		// The trailing 0 distinguishes this launch from WapPushReceiver's ReceiverCoroutine call,
		// which passes 1.
		ReceiverLauncher.launch(this, new ReceiverCoroutine(intent, this, context, null, 0));
	}

	public final void injectOnce(Context context, Intent intent) {
		if (!injected) {
			synchronized (lock) {
				// Rechecked under lock so concurrent first broadcasts inject once.
				if (!injected) {
					final SmsReceiverComponent component = (SmsReceiverComponent) MmsHelper.getComponentFromApp(context);
					((AppComponent) component).injectSmsReceiver(this);
					injected = true;
				}
			}
		}
	}
}
