/*
 * Reports campaign status changes. Each start command launches one pass of StatusSync.report over
 * the Campaign box and then stops the service for that start id. While it runs, the service stays
 * in the foreground with notification id 6 on the shared status-sync channel.
 */
package org.melverex.smsgateway.services

import android.content.Context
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
import org.melverex.smsgateway.data.model.Campaign
import org.melverex.smsgateway.data.model.CampaignStatus
import retrofit2.converter.gson.GsonConverterFactory
import sync.StatusSync

/**
 * Reports each campaign that left the queue (its status and resume time) to the server, then
 * forgets it; a campaign whose report fails stays stored for a later run.
 */
class SyncCampaignsStatusService : InjectedService(3) {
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
        StatusSync.startForeground(this, 6)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        scope.launch {
            try {
                reportCampaigns()
            } finally {
                // Stopping by start id leaves the service running while a later start's pass is
                // still pending. Being in finally, it happens even when the pass throws.
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Queued campaigns are skipped. Each other campaign is sent whole, with its id in the path,
     * and a failure is logged as Campaign followed by its id.
     */
    private suspend fun reportCampaigns() = StatusSync.report(
        this, loginRepository, okHttpClient, gsonConverterFactory, logger, boxStore.boxFor(Campaign::class.java),
        { it.status != CampaignStatus.Queued }, { "Campaign ${it.id}" },
        { api, user, item -> api.updateCampaign("Bearer ${user.token}", user.deviceId, item.id, item) }
    )

    companion object {
        // JvmStatic lets Java callers call SyncCampaignsStatusService.enqueueWork(context)
        // directly.
        @JvmStatic
        fun enqueueWork(context: Context) = StatusSync.start(context, SyncCampaignsStatusService::class.java)
    }
}
