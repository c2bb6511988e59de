package app.sms.receive

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SqliteWrapper
import android.provider.Telephony
import android.telephony.TelephonyManager
import app.di.SmsUtils
import androidx.core.content.ContextCompat
import com.google.android.mms.pdu_alt.PduParser
import common.ValueState
import compose.Logger2
import input.InputSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import com.google.android.mms.pdu_alt.NotificationInd
import com.google.android.mms.pdu_alt.PduHeaders
import com.google.android.mms.pdu_alt.PduPersister
import navigation.ScreenNavigator
import org.melverex.smsgateway.receivers.WapPushReceiver
import com.google.android.mms.MmsException
import text.FieldState
import text.FieldStateCoroutine

/**
 * kind picks the body: 0 handles one MMS WAP push, 1 starts two field-state coroutines, and any
 * other value completes navigation transitions.
 */
class WapPushDownloadCoroutine(
    var payload: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) {
    /**
     * Builds kind 1 with payload null, first as the session and second as the state.
     */
    constructor(session: InputSession, state: FieldState) : this(null, session, state, 1)

    suspend fun invokeSuspend(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val intent = payload as Intent
                val context = first as Context
                val receiver = second as WapPushReceiver
                // The "data" extra holds the raw PDU. A null parse result ends handling with only
                // a warning.
                val pdu = PduParser(intent.getByteArrayExtra("data")).parse()
                if (pdu == null) {
                    Logger2.warn()
                    return Unit
                }
                val sink: PduPersister = PduPersister.getPduPersister(context)
                val resolver = context.contentResolver
                // 140 (0x8C): message type header
                val type: Int = pdu.messageType
                // This is -1 when the intent has no subscription extra. It is passed unchanged to
                // carrier config, persist and the download.
                val subscription = intent.getIntExtra("subscription", -1)
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // The RuntimeException catch also covers failed casts, null assertions and an
                    // empty array below. Each of these ends in a log and returns Unit.
                    try {
                        when (type) {
                            // notification indication
                            PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND -> {
                                // The cast relies on type 130; a mismatch throws
                                // ClassCastException, caught below.
                                val notification = pdu as NotificationInd
                                val config = SmsUtils.getSmsManager(context, subscription).carrierConfigValues
                                val transactionId = config.getBoolean("enabledTransID")
                                if (transactionId) {
                                    Logger2.info()
                                }

                                if (transactionId) {
                                    // when the content location (0x83) ends with '=',
                                    // append the transaction id (0x98) to it
                                    val contentLocationBytes = notification.contentLocation!!
                                    // Example: location bytes ending in "id=" plus transaction id
                                    // "T1" become "id=T1". An empty location makes last() throw.
                                    if (contentLocationBytes.last() == '='.code.toByte()) {
                                        val transactionIdBytes = notification.transactionId
                                        val locationWithTransactionId =
                                            ByteArray(contentLocationBytes.size + transactionIdBytes.size)
                                        System.arraycopy(
                                            contentLocationBytes, 0, locationWithTransactionId, 0,
                                            contentLocationBytes.size
                                        )
                                        System.arraycopy(
                                            transactionIdBytes, 0, locationWithTransactionId,
                                            contentLocationBytes.size, transactionIdBytes.size
                                        )
                                        notification.contentLocation = locationWithTransactionId
                                    }
                                }
                                // A duplicate notification is neither persisted nor downloaded.
                                if (!WapPushReceiver.isNotificationStored(receiver, context, notification)) {
                                    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                                    // The notification is stored before downloading, and its URI
                                    // is handed to downloadMms. A null URI throws at the assertion
                                    // below.
                                    val uri = sink.persist(
                                        pdu, Telephony.Mms.Inbox.CONTENT_URI,
                                        tm.dataState != TelephonyManager.DATA_SUSPENDED, true, null,
                                        subscription
                                    )
                                    val contentLocation = String(notification.contentLocation, Charsets.UTF_8)
                                    WapPushReceiver.downloadMms(receiver, context, contentLocation, uri!!, subscription)
                                } else {
                                    "Skip downloading duplicate message: " +
                                        String(notification.contentLocation, Charsets.UTF_8)
                                    Logger2.info()
                                }
                            }

                            // delivery report or read report
                            PduHeaders.MESSAGE_TYPE_DELIVERY_IND, PduHeaders.MESSAGE_TYPE_READ_ORIG_IND -> {
                                // -1 means no thread was found, so the report is not stored at
                                // all.
                                val threadId = WapPushReceiver.findMmsThreadId(receiver, context, pdu, type)
                                if (threadId == -1L) {
                                    return Unit
                                }
                                // set the thread id of the stored report
                                val info = sink.persist(pdu, Telephony.Mms.Inbox.CONTENT_URI, true, true, null, subscription)
                                val values = ContentValues(1)
                                values.put("thread_id", threadId)
                                SqliteWrapper.update(context, resolver, info, values, null, null)
                            }

                            else -> {
                                Logger2.warn()
                            }
                        }
                    } catch (e: MmsException) {
                        Logger2.error()
                    } catch (e: RuntimeException) {
                        Logger2.error()
                    }
                    Logger2.info()
                }
            }

            1 -> {
                val session = first as InputSession
                val state = second as FieldState
                // UNDISPATCHED runs each coroutine on the caller's thread up to its first
                // suspension, so kind 1 starts before kind 2. Only the second job is returned.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    FieldStateCoroutine(session, state, 1).invokeSuspend(this)
                }
                return scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    FieldStateCoroutine(session, state, 2).invokeSuspend(this)
                }
            }

            else -> {
                // Завершаем переходы для записей, которых уже нет ни в стеке, ни в списке
                val transitions = (payload as ValueState).value as Set<*>
                val navigator = first as ScreenNavigator
                val disposed = second as List<*>
                for (entry in transitions) {
                    // backStack is read again for every entry, so each check sees its current
                    // value.
                    if (!(navigator.state.backStack.value as List<*>).contains(entry) && !disposed.contains(entry)) {
                        navigator.state.markComplete(entry)
                    }
                }
            }
        }
        return Unit
    }
}
