package org.melverex.smsgateway.services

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
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.melverex.smsgateway.data.model.UssdPull
import org.melverex.smsgateway.data.model.UssdPullStatus
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sync.StatusSync

/**
 * Reports each campaign that left the queue (its status and resume time) to the server, then
 * forgets it; a campaign whose report fails stays stored for a later run.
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
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    private suspend fun reportUssdPulls() {
        val user = loginRepository.state.value ?: return
        val pullBox = boxStore.boxFor(UssdPull::class.java)
        val api = Retrofit.Builder()
            .baseUrl(user.serverUrl)
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(ApiService::class.java)
        for (pull in pullBox.query().build().find().filter { it.status != UssdPullStatus.Queued }) {
            try {
                val response = api.updateUssdPull("Bearer ${user.token}", user.deviceId, pull.id, pull)
                when {
                    response.isSuccessful || response.code() == 404 -> pullBox.remove(pull)
                    response.code() == 401 -> {
                        loginRepository.logout()
                        return
                    }
                    else -> throw HttpException(response)
                }
            } catch (e: Exception) {
                logger.appendLog("USSD pull ${pull.id}: ${e.localizedMessage}")
                ServiceHelper.retryLater(applicationContext, SyncUssdPullsService::class.java)
            }
        }
    }

}
