/*
 * Keeps the app polling the server for campaigns while the service lives, and watches the phone's
 * MMS store so that new MMS get scanned. onCreate makes the notification channel and enters the
 * foreground. onStartCommand then starts the single polling loop and the observer, and onDestroy
 * stops both and clears runningState. The loop and the scan jobs run on an IO scope owned by the
 * service and reach its fields through the service instance.
 */
package org.melverex.smsgateway.services

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.database.ContentObserver
import android.os.Build
import android.os.IBinder
import android.provider.Telephony
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.license.LogBuffer
import app.license.SettingsRepository
import app.license.SyncManager
import app.sync.InjectedService
import app.sync.ReceivedMmsSyncJob
import app.sync.campaignPollingLoop
import io.objectbox.BoxStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import okhttp3.OkHttpClient
import org.melverex.smsgateway.MainActivity
import org.melverex.smsgateway.R
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Foreground service that looks out for new campaigns on the server: its work is
 * [campaignPollingLoop]. [runningState] tells the main screen whether it runs.
 */
class GetCampaignsService : InjectedService(0) {
    lateinit var boxStore: BoxStore
    lateinit var settingsRepository: SettingsRepository
    lateinit var loginRepository: SyncManager
    lateinit var logger: LogBuffer
    lateinit var okHttpClient: OkHttpClient
    lateinit var gsonConverterFactory: GsonConverterFactory

    lateinit var notificationBuilder: NotificationCompat.Builder
    lateinit var notificationManager: NotificationManagerCompat

    /** Held by work that must not overlap with other scans of this service. */
    val taskQueue = Mutex()

    /** Inbox rows newer than this (seconds since the epoch) are still to be scanned. */
    var startEpochSecond: Long = System.currentTimeMillis() / 1000

    /**
     * Cancelling this scope in onDestroy ends the polling loop and any scan still running.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Stops a second loop from starting when the service is started again. It is only touched from
     * onStartCommand, which runs on the main thread.
     */
    private var polling = false

    /** Any change of the phone's MMS store starts a scan of its inbox for received MMS. */
    private val mmsObserver = object : ContentObserver(null) {
        // With a null handler, onChange arrives on a binder thread. Each change launches its own
        // scan job, so a burst of changes starts several.
        override fun onChange(selfChange: Boolean) {
            scope.launch { ReceivedMmsSyncJob(this@GetCampaignsService).run() }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        notificationManager = NotificationManagerCompat.from(this)
        // Notification channels exist only from Android 8 (API 26). Low importance shows the
        // notification without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    NOTIFICATION_CHANNEL_GET_CAMPAIGNS,
                    getString(R.string.app_name),
                    NotificationManagerCompat.IMPORTANCE_LOW
                )
            )
        }
        // FLAG_CANCEL_CURRENT replaces an earlier intent with request code 1. FLAG_IMMUTABLE is
        // required for pending intents from Android 12.
        val contentIntent = PendingIntent.getActivity(
            this, 1, Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_GET_CAMPAIGNS)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.get_campaigns_notification_text, 0))
            .setOnlyAlertOnce(true)
            .setContentIntent(contentIntent)
        // Entering the foreground in onCreate meets the deadline of a service started with
        // startForegroundService. From Android 10, the types declared in the manifest are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST)
        } else {
            startForeground(1, notificationBuilder.build())
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // One polling loop per service instance, however often it is started.
        if (!polling) {
            polling = true
            runningState.value = true
            scope.launch { campaignPollingLoop(this@GetCampaignsService) }
            // Descendant URIs are watched too, so a change to any row under the MMS store triggers
            // a scan.
            contentResolver.registerContentObserver(Telephony.Mms.CONTENT_URI, true, mmsObserver)
        }
        // After the system kills the service, it is re-created and onStartCommand runs again,
        // which starts a fresh loop in the new instance.
        return START_STICKY
    }

    override fun onDestroy() {
        contentResolver.unregisterContentObserver(mmsObserver)
        scope.cancel()
        runningState.value = false
        super.onDestroy()
    }

    companion object {
        const val NOTIFICATION_CHANNEL_GET_CAMPAIGNS = "NOTIFICATION_CHANNEL_GET_CAMPAIGNS"

        /**
         * Shared across the process: true from the first start until onDestroy, false otherwise.
         */
        @JvmField
        val runningState = MutableStateFlow(false)
    }
}
