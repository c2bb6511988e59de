package sync

import android.app.NotificationChannel
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import org.melverex.smsgateway.R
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

    @JvmStatic
    fun start(context: Context, service: Class<*>) {
        val intent = Intent(context, service)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    /** Puts a status-sync service in the foreground, as a service started in the foreground must. */
    fun startForeground(service: Service, id: Int) {
        val channel = "CHANNEL_SYNC_STATUS"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(service).createNotificationChannel(
                NotificationChannel(channel, service.getString(R.string.sync_notification_title),
                    NotificationManagerCompat.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(service, channel)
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
