/*
 * Processes delivery broadcasts by fetching a logger once and then launching a
 * ReceiverStatusCoroutine with the integer 1 through ReceiverLauncher. The intent, this receiver
 * and the context are passed along. The other receivers that use the same coroutine class pass 0
 * (MmsSentReceiver) and 2 (SmsSentReceiver).
 */
package org.melverex.smsgateway.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.AppComponent;
import di.ReceiverLauncher;

import app.mms.MmsHelper;

import app.sms.receive.ReceiverStatusCoroutine;
import receiving.SmsDeliveredComponent;

import kotlin.jvm.internal.Intrinsics;

import app.license.LogBuffer;

public final class SmsDeliveredReceiver extends BroadcastReceiver {
	/**
	 * Stays null until the first onReceive, when injectOnce assigns it.
	 */
	public LogBuffer logger;
	public volatile boolean injected = false;
	public final Object lock = new Object();

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Injection precedes the launch so the coroutine, which receives this receiver, finds
		// logger set.
		injectOnce(context, intent);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(intent, "intent");
		// Integer 1 is what distinguishes this launch from those of the other two receivers that
		// build ReceiverStatusCoroutine.
		ReceiverLauncher.launch(this, new ReceiverStatusCoroutine(intent, this, context, null, 1));
	}

	/**
	 * Sets logger from logBufferProvider at most once. Double-checked locking keeps concurrent
	 * first broadcasts from repeating it.
	 */
	public final void injectOnce(Context context, Intent intent) {
		if (!injected) {
			synchronized (lock) {
				// Checking again inside the lock keeps a waiting thread from repeating the lookup.
				if (!injected) {
					final SmsDeliveredComponent component = (SmsDeliveredComponent) MmsHelper.getComponentFromApp(context);
					this.logger = (LogBuffer) ((AppComponent) component).logBufferProvider.get();
					injected = true;
				}
			}
		}
	}
}
