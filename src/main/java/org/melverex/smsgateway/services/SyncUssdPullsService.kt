/*
 * Each start command runs one pass of StatusSync.report over the UssdPull box and then stops the
 * service for that start id. Meanwhile the service holds the foreground with notification id 7 on
 * the shared status-sync channel. StatusSync.ussdPullsUpdated starts it.
 */
package org.melverex.smsgateway.services

import android.content.Intent
import android.os.IBinder
import app.license.LogBuffer
import app.license.SettingsRepository
import app.license.SyncManager
import app.sync.InjectedService
import io.objectbox.BoxStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.melverex.smsgateway.data.model.UssdPull
import org.melverex.smsgateway.data.model.UssdPullStatus
import retrofit2.converter.gson.GsonConverterFactory
import sync.StatusSync

/**
 * Reports each USSD pull that left the queue (its status and response) to the server, then
 * forgets it; a pull whose report fails stays stored for a later run.
 */
class SyncUssdPullsService : InjectedService(6) {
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
        StatusSync.startForeground(this, 7)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        scope.launch {
            try {
                reportUssdPulls()
            } finally {
                // Being in finally, the stop happens even if the pass throws. A later start id
                // keeps the service running.
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Only pulls no longer Queued are sent. Each is sent whole with its id in the path, and a
     * failure is logged as USSD pull followed by its id.
     */
    private suspend fun reportUssdPulls() = StatusSync.report(
        this, loginRepository, okHttpClient, gsonConverterFactory, logger, boxStore.boxFor(UssdPull::class.java),
        { it.status != UssdPullStatus.Queued }, { "USSD pull ${it.id}" },
        { api, user, item -> api.updateUssdPull("Bearer ${user.token}", user.deviceId, item.id, item) }
    )
}
