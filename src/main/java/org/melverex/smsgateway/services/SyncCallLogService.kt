package org.melverex.smsgateway.services

import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.di.ApiService
import app.license.LogBuffer
import app.license.SettingsRepository
import app.license.SyncManager
import app.sync.InjectedService
import app.worker.ServiceHelper
import io.objectbox.BoxStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.melverex.smsgateway.data.model.Call
import retrofit2.HttpException
import retrofit2.Retrofit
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
        StatusSync.startForeground(this, NOTIFICATION_ID)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        scope.launch {
            try {
                syncCalls()
            } finally {
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    private suspend fun syncCalls() {
        val user = loginRepository.state.value ?: return
        if (!settingsRepository.syncCallLogFlow.first()) return
        val callBox = boxStore.boxFor(Call::class.java)
        val calls = callBox.query().build().find()
        if (calls.isEmpty()) return
        val api = Retrofit.Builder()
            .baseUrl(user.serverUrl)
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(ApiService::class.java)
        try {
            val response = api.uploadCalls("Bearer ${user.token}", user.deviceId, calls)
            when {
                response.isSuccessful -> calls.forEach { callBox.remove(it) }
                response.code() == 401 -> loginRepository.logout()
                else -> throw HttpException(response)
            }
        } catch (e: Exception) {
            logger.appendLog("Call log: ${e.localizedMessage}")
            ServiceHelper.retryLater(applicationContext, SyncCallLogService::class.java)
        }
    }

    companion object {
        const val NOTIFICATION_ID = 9

        @JvmStatic
        fun start(context: Context) = StatusSync.start(context, SyncCallLogService::class.java)
    }
}
