/*
 * Handles each broadcast by setting a logger once and then launching a ReceiverStatusCoroutine
 * through ReceiverLauncher. The coroutine gets the intent, this receiver, the context and the
 * integer 0. logger is the only dependency this class receives.
 */
package org.melverex.smsgateway.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.AppComponent;
import di.ReceiverLauncher;

import app.mms.MmsHelper;

import receiving.MmsSentComponent;
import app.sms.receive.ReceiverStatusCoroutine;

import kotlin.jvm.internal.Intrinsics;

import app.license.LogBuffer;

public final class MmsSentReceiver extends BroadcastReceiver {
	public LogBuffer logger;
	public volatile boolean injected = false;
	public final Object lock = new Object();

	@Override
	public final void onReceive(Context context, Intent intent) {
		injectOnce(context, intent);
		// Both null checks come after injectOnce, so injection has already used the context by the
		// time they run.
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(intent, "intent");
		// The trailing 0 sets this call apart from SmsDeliveredReceiver's 1 and SmsSentReceiver's
		// 2 to the same coroutine class.
		ReceiverLauncher.launch(this, new ReceiverStatusCoroutine(intent, this, context, null, 0));
	}

	/**
	 * Sets only logger, taken from logBufferProvider. The flag makes this happen at most once per
	 * receiver instance.
	 */
	public final void injectOnce(Context context, Intent intent) {
		if (!injected) {
			synchronized (lock) {
				// Rechecking under the lock stops a thread that waited on lock from fetching the
				// logger again after another thread has finished.
				if (!injected) {
					final MmsSentComponent component = (MmsSentComponent) MmsHelper.getComponentFromApp(context);
					// Reads the provider directly instead of calling an inject method, so nothing
					// but logger is assigned.
					this.logger = (LogBuffer) ((AppComponent) component).logBufferProvider.get();
					injected = true;
				}
			}
		}
	}
}
