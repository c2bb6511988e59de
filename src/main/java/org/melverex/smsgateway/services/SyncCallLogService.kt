/*
 * Runs one upload pass per start command. Each start launches a coroutine that checks the setting,
 * hands every stored Call to StatusSync.report one at a time, and then stops the service for that
 * start id. Its notification uses its own channel, named after the sync-call-log setting.
 */
package org.melverex.smsgateway.services

import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.license.LogBuffer
import app.license.SettingsRepository
import app.license.SyncManager
import app.sync.InjectedService
import app.sync.NotificationChannels
import io.objectbox.BoxStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.melverex.smsgateway.R
import org.melverex.smsgateway.data.model.Call
import retrofit2.converter.gson.GsonConverterFactory
import sync.StatusSync

/**
 * Sends the stored calls to the server while the sync-call-log setting is on, then forgets them;
 * calls whose upload fails stay stored for a later run.
 */
class SyncCallLogService : InjectedService(2) {
    lateinit var boxStore: BoxStore
    lateinit var settingsRepository: SettingsRepository
    lateinit var loginRepository: SyncManager
    lateinit var logger: LogBuffer
    lateinit var okHttpClient: OkHttpClient
    lateinit var gsonConverterFactory: GsonConverterFactory

    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // This must run in onCreate, because StatusSync.start launches the service with
        // startForegroundService on Android 8 and later.
        StatusSync.startForeground(this, NOTIFICATION_ID) {
            NotificationChannels.createSyncCallLogChannel(getString(R.string.preference_sync_call_log))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        scope.launch {
            try {
                syncCalls()
            } finally {
                // stopSelf with the start id ends the service only when no later start has
                // arrived, so a newer pass keeps it alive. Being in finally, it runs even when the
                // pass throws.
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    private suspend fun syncCalls() {
        // Only the setting's current value is read. When the setting is off nothing is uploaded
        // and the stored calls are kept.
        if (!settingsRepository.syncCallLogFlow.first()) return
        // Every stored call counts as changed, and each one is sent as a one-element list in its
        // own request.
        StatusSync.report(this, loginRepository, okHttpClient, gsonConverterFactory, logger,
            boxStore.boxFor(Call::class.java), { true }, { "Call log" }) { api, user, call ->
            api.uploadCalls("Bearer ${user.token}", user.deviceId, listOf(call))
        }
    }

    companion object {
        const val NOTIFICATION_ID = 9

        @JvmStatic
        fun start(context: Context) = StatusSync.start(context, SyncCallLogService::class.java)
    }
}
