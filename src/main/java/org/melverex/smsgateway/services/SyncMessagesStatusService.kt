/*
 * A foreground service pushes the status of stored messages to the user's server and deletes the
 * records the server has taken. onStartCommand launches reportMessageStatuses on an IO coroutine
 * for each non-null intent. If the intent is a delivery report, it then passes that report to the
 * companion's updateMessageStatus and stops itself for that start id. updateMessageStatus counts
 * sent and delivered parts per message in the ObjectBox store, sets a final status once every part
 * agrees or a failure arrives, and then calls StatusSync.messagesUpdated.
 */
package org.melverex.smsgateway.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.di.ApiService
import app.di.AppComponent
import app.function.Provider
import app.license.LogBuffer
import app.license.SettingsRepository
import app.license.SyncManager
import app.sync.InjectedService
import app.worker.ServiceHelper
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.melverex.smsgateway.MainActivity
import org.melverex.smsgateway.R
import org.melverex.smsgateway.data.model.LoggedInUser
import org.melverex.smsgateway.data.model.Message
import org.melverex.smsgateway.data.model.MessageStatus
import org.melverex.smsgateway.data.model.Message_
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sync.StatusSync

class SyncMessagesStatusService : InjectedService(4) {
    @Inject
    lateinit var boxStore: BoxStore

    @Inject
    lateinit var loginRepository: SyncManager

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var gsonConverterFactory: GsonConverterFactory

    @Inject
    lateinit var logger: LogBuffer

    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * Coroutines launched here keep the network calls and ObjectBox queries off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * On API 26 and up, the channel is registered before the notification is built, because a
     * notification posted to an unregistered channel is not shown there.
     */
    private fun createNotification(): Notification {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = applicationContext.getString(R.string.sync_messages_status_notification_text)
            val importance = NotificationManagerCompat.IMPORTANCE_HIGH
            val mChannel = NotificationChannel("CHANNEL_SYNC_MESSAGES_STATUS", name, importance)
            val notificationManager = NotificationManagerCompat.from(applicationContext)
            notificationManager.createNotificationChannel(mChannel)
        }

        val notificationIntent = Intent(applicationContext, MainActivity::class.java)
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 5. API 31 and
        // up require a mutability flag to be stated.
        val pendingIntent =
            PendingIntent.getActivity(
                applicationContext,
                5,
                notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )

        return NotificationCompat.Builder(applicationContext, "CHANNEL_SYNC_MESSAGES_STATUS")
            .setContentIntent(pendingIntent)
            .setContentTitle(applicationContext.getString(R.string.sync_notification_title))
            .setContentText(applicationContext.getString(R.string.sync_messages_status_notification_text))
            .setSilent(true)
            .setColor(-1)
            .setSmallIcon(R.drawable.icon).build()
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            // On Android Q and up, FOREGROUND_SERVICE_TYPE_MANIFEST applies whatever foreground
            // types the manifest declares for this service.
            startForeground(5, createNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST)
        else
            startForeground(5, createNotification())
    }

    private suspend fun reportMessageStatuses() {

        // With no logged-in user, nothing is reported and every stored record is kept for a later
        // run.
        val user = (loginRepository.loginState.value as LoggedInUser?) ?: return
        val messagesBox = boxStore.boxFor<Message>()

        // Selects every message whose status has moved past Queued. The match is on the enum
        // ordinal stored as a long, so reordering MessageStatus changes which rows match.
        val messages = messagesBox.query {
            notEqual(Message_.status, MessageStatus.Queued.ordinal.toLong())
        }.find()

        // The client is built on each run from the current user's server URL, so a changed URL
        // takes effect on the next sync.
        val retrofit = Retrofit.Builder()
            .baseUrl(user.serverUrl)
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(ApiService::class.java)
        for (message in messages) {
            if (message == null) continue
            logger.appendLog(getString(R.string.log_reporting_message_status, message.id))
            try {
                val res =
                    retrofit.updateMessage("Bearer ${user.token}", user.deviceId, message.id, message)
                // On success the record is deleted, except as the existing note says. A 404
                // deletes it as well. A 401 logs the user out and skips the remaining messages.
                // Any other code is thrown into the catch below.
                if (res.raw().isSuccessful) {
                    logger.appendLog(getString(R.string.log_message_status_reported, message.id))
                    // A sent message still waiting for its delivery report is kept for the next sync
                    if (!message.requiresDeliveryReport || message.status != MessageStatus.Sent)
                        messagesBox.remove(message)
                } else if (res.raw().code == 404) {
                    messagesBox.remove(message)
                } else if (res.raw().code == 401) {
                    loginRepository.logout()
                    return
                } else
                    throw HttpException(res)
            } catch (e: Exception) {
                logger.appendLog(
                    getString(
                        R.string.log_failed_to_report_message_status,
                        message.id,
                        e.localizedMessage
                    ))
                // A failure does not stop the loop. If the second of three messages gets a 500, it
                // is logged and a retry is scheduled, and the third is still sent. A retry is
                // scheduled once per failing message.
                ServiceHelper.scheduleRetry(applicationContext)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        intent?.apply {
            scope.launch {
                reportMessageStatuses()
                // The delivery report is stored only after this run's loop has finished, so the
                // loop itself does not send the resulting Delivered status.
                if (getStringExtra(ACTION) == REPORT_MESSAGE_DELIVERY) {
                    val id = getLongExtra(MESSAGE_ID, -1)
                    updateMessageStatus(
                        this@SyncMessagesStatusService,
                        id,
                        MessageStatus.Delivered.name,
                        -1,
                        -1,
                        Date().time,
                        true
                    )
                }
                // stopSelf(startId) stops the service only if no newer start has arrived, so
                // overlapping intents each get to finish their work.
                withContext(Dispatchers.Main) {
                    stopSelf(startId)
                }
            }
        }
        // If the process dies before stopSelf, the system restarts the service and redelivers the
        // last intent, so a pending delivery report is processed again.
        return START_REDELIVER_INTENT
    }

    companion object {
        const val ACTION = "org.melverex.smsgateway.services.extras.EXTRA_ACTION"
        const val REPORT_MESSAGE_DELIVERY = "org.melverex.smsgateway.services.action.REPORT_MESSAGE_DELIVERY"
        const val MESSAGE_ID = "org.melverex.smsgateway.services.extras.EXTRA_MESSAGE_ID"

        /**
         * Counts a sent or delivered part of a stored message and, once its status changes, has
         * SyncMessagesStatusService report it. Callbacks for parts arrive on several threads, so
         * one counts at a time.
         */
        @JvmStatic
        @Synchronized
        fun updateMessageStatus(
            context: Context,
            messageId: Long,
            messageStatus: String,
            resultCode: Int,
            errorCode: Int,
            deliveredAt: Long,
            deliveryReport: Boolean
        ) {

            // The static method cannot be injected, so it reaches the store through the
            // application's component.
            val boxStore = ((context.applicationContext as Provider).provide() as AppComponent).boxStoreProvider.get()
            val messagesBox = boxStore.boxFor<Message>()
            // An id with no stored message changes nothing.
            messagesBox.get(messageId)?.apply {
                if (deliveryReport)
                    // Every callback is counted. For a message with totalParts 3, the third sent
                    // callback makes sentParts 3, which records it as the last sent message.
                    deliveredParts++
                else {
                    sentParts++
                    if (sentParts == totalParts)
                        SendCampaignsService.lastSentMessageId = id
                }
                // The counters are saved even when the status stays the same.
                messagesBox.put(this)
                // Failed and Delivered are final, so later callbacks only raise the counters. With
                // two parts, the first Sent callback leaves sentParts at 1 and keeps the status,
                // and the second sets Sent. A Failed callback for any part sets Failed at once.
                if (status != MessageStatus.Failed && status != MessageStatus.Delivered) {
                    if (messageStatus == MessageStatus.Failed.name ||
                        (if (deliveryReport)
                            deliveredParts == totalParts
                        else
                            sentParts == totalParts)
                    ) {

                        // valueOf throws IllegalArgumentException if messageStatus is not the name
                        // of a MessageStatus constant.
                        status = MessageStatus.valueOf(messageStatus)

                        this.resultCode = resultCode

                        this.errorCode = errorCode

                        // The timestamp passed in is stored on every final change, whatever the
                        // new status is.
                        this.deliveredAt = Date(deliveredAt)

                        messagesBox.put(this)
                        StatusSync.messagesUpdated(context)
                    }
                }
            }
        }
    }
}
