/*
 * Declares a Service whose only override returns null from onBind, so no client can obtain a
 * binder from it.
 */
package org.melverex.smsgateway.dummies;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HeadlessSmsSendService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
