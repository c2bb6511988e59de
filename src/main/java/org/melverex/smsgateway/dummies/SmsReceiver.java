/*
 * Declares a BroadcastReceiver whose onReceive has an empty body, so every broadcast delivered to
 * it is ignored.
 */
package org.melverex.smsgateway.dummies;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SmsReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
	}
}
