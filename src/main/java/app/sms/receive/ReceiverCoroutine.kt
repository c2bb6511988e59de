package app.sms.receive

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import android.provider.Telephony
import android.telephony.SubscriptionManager
import android.util.Log
import app.di.SmsUtils
import app.sync.SessionData
import app.sync.SyncManager
import app.ui.events.SuspendAction
import androidx.core.content.ContextCompat
import compose.Logger2
import io.objectbox.BoxStore
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.melverex.smsgateway.R
import org.melverex.smsgateway.data.model.MessageType
import org.melverex.smsgateway.data.model.ReceivedMessage
import org.melverex.smsgateway.receivers.SmsReceiver
import org.melverex.smsgateway.receivers.WapPushReceiver
import org.melverex.smsgateway.services.SyncReceivedMessagesService

/**
 * kind picks the body: 0 handles SMS_RECEIVED, 1 handles an MMS WAP push, 2 emits a fallback
 * session after a datastore error, and any other value applies context as a transform.
 */
class ReceiverCoroutine(
    private val context: Any?,
    private val kind: Int,
    private val payload: Any? = null,
    private val extra: Any? = null,
) {
    /**
     * Puts the intent in payload and the receiver in extra, which is where kinds 0 and 1 cast them
     * back from.
     */
    constructor(intent: Intent, receiver: BroadcastReceiver, context: Context, completion: Any?, kind: Int) :
        this(context, kind, intent, receiver)

    /**
     * first and second are read only by kind 2 and the else branch. Kinds 0 and 1 ignore them.
     */
    suspend fun invokeSuspend(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val intent = payload as Intent
                val appContext = context as Context
                val receiver = extra as SmsReceiver
                if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) {
                    return Unit
                }
                // These checks run only after the action filter, so other broadcasts never read
                // the settings flow. With the gateway off or no user logged in, the SMS is
                // ignored.
                if (!receiver.settingsRepository.gatewayEnabled.first()) {
                    return Unit
                }
                if (receiver.loginRepository.currentUser.value == null) {
                    return Unit
                }

                val smsMessages = Telephony.Sms.Intents.getMessagesFromIntent(intent)
                if (smsMessages == null || smsMessages.isEmpty()) {
                    Logger2.debug()
                    return Unit
                }
                // A NullPointerException anywhere below is only logged. The message is then
                // neither stored nor synced.
                try {
                    val text = StringBuilder()
                    // The parts of a multipart message are joined in the order returned. The
                    // sender comes from the first part.
                    for (sms in smsMessages) {
                        text.append(sms.displayMessageBody)
                    }
                    val address = smsMessages[0].displayOriginatingAddress
                    val extras = intent.extras
                    // Определяем слот SIM-карты по ключам extras, известные ключи в приоритете
                    var slot: Int = -1
                    if (extras != null) {
                        // The first recognized key met in keySet order sets the slot, and its
                        // break ends the whole key scan. Bundle iteration order, not the order of
                        // this list, decides between several known keys.
                        for (key in extras.keySet()) {
                            when (key) {
                                "slotIdx" -> {
                                    slot = extras.getInt("slotIdx", -1)
                                    break
                                }

                                "slot_id" -> {
                                    slot = extras.getInt("slot_id", -1)
                                    break
                                }

                                "simnum" -> {
                                    slot = extras.getInt("simnum", -1)
                                    break
                                }

                                "slotId" -> {
                                    slot = extras.getInt("slotId", -1)
                                    break
                                }

                                "slot" -> {
                                    slot = extras.getInt("slot", -1)
                                    break
                                }

                                "simId" -> {
                                    slot = extras.getInt("simId", -1)
                                    break
                                }

                                "subscription" -> {
                                    if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                        val rawSubId = extras.getInt("subscription", -1)
                                        val subInfo =
                                            (appContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager).getActiveSubscriptionInfo(
                                                rawSubId
                                            )
                                        // With no active subscription for the id the slot stays
                                        // unknown (-1).
                                        slot = subInfo?.simSlotIndex ?: -1
                                    }
                                    break
                                }

                                "simSlot" -> {
                                    slot = extras.getInt("simSlot", -1)
                                    break
                                }
                            }
                            // Общий поиск по ключам, содержащим "slot" или "sim"
                            for (part in arrayOf("slot", "sim")) {
                                // Any other key containing "slot" or "sim", in any case, is read
                                // as an int and kept only if it is 0 or 1. A later matching key
                                // can overwrite it, and this break ends only the inner loop.
                                if (key!!.lowercase(Locale.getDefault()).contains(part)) {
                                    val v = extras.getInt(key)
                                    if (v == 0 || v == 1) {
                                        slot = v
                                    }
                                    break
                                }
                            }
                            Logger2.debug(key, extras.get(key))
                        }
                    }
                    // Timestamps more than 24 hours old are replaced by the current time, while
                    // future ones are kept. A message stamped 30 hours ago is stored with the
                    // current time; one stamped 2 hours ago keeps its own.
                    val messageTimestamp = smsMessages[smsMessages.size - 1].timestampMillis
                    val date = if (System.currentTimeMillis() - messageTimestamp > TimeUnit.HOURS.toMillis(
                            24
                        )
                    ) {
                        Date()
                    } else {
                        Date(messageTimestamp)
                    }
                    // The slot is logged one-based, so an unknown slot (-1) shows as 0 and slot 0
                    // shows as 1.
                    receiver.logger.log(
                        appContext.getString(R.string.log_sms_received, address, slot + 1, date)
                    )
                    val boxStore: BoxStore = receiver.boxStore
                    boxStore.boxFor(ReceivedMessage::class.java).put(
                        // id, mobileNumber, content, simSlot, type, messageId, sentAt, receivedAt
                        ReceivedMessage(0L, address, text.toString(), slot, MessageType.SMS, null, date, date)
                    )
                    SyncReceivedMessagesService.start(appContext)
                } catch (e: NullPointerException) {
                    Logger2.error()
                }
            }

            1 -> {
                val appContext = context as Context
                val receiver = extra as WapPushReceiver
                val data = payload as Intent
                // Only MMS WAP push deliveries get past this point. Other content types return
                // before the gate checks and before the wake lock.
                if (data.action != Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION ||
                    "application/vnd.wap.mms-message" != data.type
                ) {
                    return Unit
                }
                SmsUtils.dumpReceivedPushTo(data)
                Logger2.debug()
                if (!receiver.settingsRepository.gatewayEnabled.first()) {
                    return Unit
                }
                if (receiver.loginRepository.currentUser.value == null) {
                    return Unit
                }
                data.toString()
                Logger2.info()
                val pm = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                val wakeLock =
                    pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SmsGateway:WapPushReceiver_WakeLock")
                // The 5000 ms timeout releases the lock by itself. The download runs in a separate
                // IO scope not tied to this call, so it can outlast the lock.
                wakeLock.acquire(5000)

                CoroutineScope(Dispatchers.IO).launch {
                    WapPushDownloadCoroutine(data, appContext, receiver, 0).invokeSuspend(this)
                }
            }

            2 -> {
                val collector = first as SuspendAction
                val error = second as Throwable
                val session = (context as SyncManager).generator.createSession(null)
                val fallback = SessionData(session, null, null)
                Log.d(
                    "FirebaseSessions",
                    "Init session datastore failed with exception message: " + error.message +
                            ". Emit fallback session " + session.id,
                )
                // Emitting a fresh session keeps the collector running instead of failing it with
                // the datastore error.
                collector.emit(fallback)
            }

            else -> {
                // Передаём преобразованное значение дальше по потоку
                val collector = first as SuspendAction
                @Suppress("UNCHECKED_CAST")
                val transform = context as suspend (Any?) -> Any?
                collector.emit(transform(second))
            }
        }
        return Unit
    }
}
