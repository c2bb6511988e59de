package app.sms.receive

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.CallLog
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.melverex.smsgateway.data.model.Call
import org.melverex.smsgateway.receivers.PhoneStateReceiver
import org.melverex.smsgateway.services.SyncCallLogService
import java.util.Date

/**
 * Body of PhoneStateReceiver: when a call ends (the phone state returns to idle) and the call log
 * is synced, the newest call of the call log is kept as a Call and handed to SyncCallLogService.
 */
class PhoneStateCallLogAction(
    private val intent: Intent,
    private val receiver: PhoneStateReceiver,
    private val context: Context,
    completion: Any?,
) {
    suspend fun invoke(pendingResult: BroadcastReceiver.PendingResult?) {
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return
        if (intent.getStringExtra(TelephonyManager.EXTRA_STATE) != TelephonyManager.EXTRA_STATE_IDLE) return
        if (receiver.loginRepository.currentUser.value == null) return
        if (!receiver.settingsRepository.syncCallLogFlow.first()) return
        if (context.checkSelfPermission(Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) return
        // The call log row is written shortly after the state turns idle.
        delay(CALL_LOG_DELAY_MILLIS)
        context.contentResolver.query(
            CallLog.Calls.CONTENT_URI,
            arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.PHONE_ACCOUNT_ID),
            null, null, "${CallLog.Calls.DATE} DESC",
        )?.use { cursor ->
            if (!cursor.moveToFirst()) return
            val date = cursor.getLong(2)
            // The idle state is broadcast twice to an app that may read the call log.
            synchronized(PhoneStateCallLogAction::class.java) {
                if (date <= lastCallDate) return
                lastCallDate = date
            }
            val call = Call(0L, cursor.getString(0) ?: "", cursor.getInt(1), simSlot(cursor.getString(4)), Date(date), cursor.getLong(3))
            receiver.boxStore.boxFor(Call::class.java).put(call)
            SyncCallLogService.start(context)
        }
    }

    /** The SIM slot of the call's subscription (its phone account id), -1 when unknown. */
    private fun simSlot(accountId: String?): Int {
        val subscriptionId = accountId?.toIntOrNull() ?: return -1
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return -1
        val manager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        return manager.getActiveSubscriptionInfo(subscriptionId)?.simSlotIndex ?: -1
    }

    companion object {
        const val CALL_LOG_DELAY_MILLIS = 2000L

        @Volatile
        private var lastCallDate = 0L
    }
}
