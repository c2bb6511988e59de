package sync

import android.app.NotificationChannel
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.di.ApiService
import app.license.LogBuffer
import app.license.SyncManager
import app.worker.ServiceHelper
import io.objectbox.Box
import okhttp3.OkHttpClient
import org.melverex.smsgateway.R
import org.melverex.smsgateway.data.model.LoggedInUser
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.melverex.smsgateway.services.SyncMessagesStatusService
import org.melverex.smsgateway.services.SyncUssdPullsService

/**
 * Starts the service that reports what changed locally to the server.
 */
object StatusSync {
    /** Message statuses changed: SyncMessagesStatusService reports them. */
    fun messagesUpdated(context: Context) = start(context, SyncMessagesStatusService::class.java)

    /** USSD pulls were answered or failed: SyncUssdPullsService reports them. */
    fun ussdPullsUpdated(context: Context) = start(context, SyncUssdPullsService::class.java)

    /**
     * Reports each item of [box] that [changed] picks with [update], then forgets it (a 404 too); a
     * 401 logs out, any other failure keeps the item and retries [service] later.
     */
    suspend fun <T> report(
        service: Service, loginRepository: SyncManager, okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory, logger: LogBuffer, box: Box<T>, changed: (T) -> Boolean,
        label: (T) -> String, update: suspend (ApiService, LoggedInUser, T) -> Response<*>,
    ) {
        val user = loginRepository.state.value ?: return
        val api = Retrofit.Builder()
            .baseUrl(user.serverUrl)
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(ApiService::class.java)
        for (item in box.query().build().find().filter(changed)) {
            try {
                val response = update(api, user, item)
                when {
                    response.isSuccessful || response.code() == 404 -> box.remove(item)
                    response.code() == 401 -> {
                        loginRepository.logout()
                        return
                    }
                    else -> throw HttpException(response)
                }
            } catch (e: Exception) {
                logger.appendLog("${label(item)}: ${e.localizedMessage}")
                ServiceHelper.retryLater(service.applicationContext, service.javaClass)
            }
        }
    }

    @JvmStatic
    fun start(context: Context, service: Class<*>) {
        val intent = Intent(context, service)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    /**
     * Puts a sync service in the foreground, as a service started in the foreground must, with its
     * notification on the channel that [channel] makes (the status-sync channel unless given).
     */
    fun startForeground(
        service: Service, id: Int,
        channel: () -> NotificationChannel = {
            NotificationChannel("CHANNEL_SYNC_STATUS", service.getString(R.string.sync_notification_title),
                NotificationManagerCompat.IMPORTANCE_LOW)
        },
    ) {
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel().also { NotificationManagerCompat.from(service).createNotificationChannel(it) }.id
        } else "CHANNEL_SYNC_STATUS"
        val notification = NotificationCompat.Builder(service, channelId)
            .setContentTitle(service.getString(R.string.sync_notification_title))
            .setSilent(true)
            .setSmallIcon(R.drawable.icon)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST)
        } else {
            service.startForeground(id, notification)
        }
    }
}
