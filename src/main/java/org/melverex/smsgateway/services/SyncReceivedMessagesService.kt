package org.melverex.smsgateway.services

import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.license.LogBuffer
import app.license.SettingsRepository
import app.license.SyncManager
import app.sync.InjectedService
import app.sync.SyncReceivedMessagesJob
import io.objectbox.BoxStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import sync.StatusSync

/**
 * Uploads the stored received messages (SMS and MMS with their attachments) to the server: its
 * work is [SyncReceivedMessagesJob].
 */
class SyncReceivedMessagesService : InjectedService(5) {
    lateinit var boxStore: BoxStore
    lateinit var settingsRepository: SettingsRepository
    lateinit var loginRepository: SyncManager
    lateinit var logger: LogBuffer
    lateinit var okHttpClient: OkHttpClient
    lateinit var gsonConverterFactory: GsonConverterFactory

    private val scope = CoroutineScope(Dispatchers.IO)

    /** One upload pass at a time: starts during a pass make one more pass after it, with the newest start id. */
    private val starts = Channel<Int>(Channel.CONFLATED)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        StatusSync.startForeground(this, NOTIFICATION_ID)
        scope.launch { for (startId in starts) SyncReceivedMessagesJob(this@SyncReceivedMessagesService, startId).sync() }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        starts.trySend(startId)
        return START_NOT_STICKY
    }

    companion object {
        const val NOTIFICATION_ID = 8

        @JvmStatic
        fun start(context: Context) = StatusSync.start(context, SyncReceivedMessagesService::class.java)
    }
}
