/*
 * Adapts TelephonyManager's USSD callbacks into one value handed to the stored continuation: the
 * response text on success, or null on failure.
 */
package app.sync;

import android.telephony.TelephonyManager;

public final class UssdResponseReceiver extends TelephonyManager.UssdResponseCallback {
    public final od.k continuation;

    public UssdResponseReceiver(od.k continuation) {
        this.continuation = continuation;
    }

    // Resumes the waiting continuation only while it is still active.
    @Override
    public final void onReceiveUssdResponse(TelephonyManager telephonyManager, String request, CharSequence response) {
        if (kotlinx.coroutines.JobKt.isActive(continuation.r.getContext())) {
            // The CharSequence is converted to a String before it is handed over.
            continuation.m(response.toString());
        }
    }

    /**
     * Failure codes are not forwarded; the waiting side only sees null, and only while the job in
     * continuation.r's context is active.
     */
    @Override
    public final void onReceiveUssdResponseFailed(TelephonyManager telephonyManager, String request, int failureCode) {
        if (kotlinx.coroutines.JobKt.isActive(continuation.r.getContext())) {
            continuation.m(null);
        }
    }
}
