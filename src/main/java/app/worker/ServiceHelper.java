package app.worker;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.melverex.smsgateway.services.SyncMessagesStatusService;

/**
 * Starts a sync service again a minute after a failed report, so what stays stored is retried.
 */
public final class ServiceHelper {
    public static final long RETRY_DELAY_MILLIS = 60_000L;

    private ServiceHelper() {
    }

    /** Message statuses that could not be reported are reported again later. */
    public static void scheduleRetry(Context context) {
        retryLater(context, SyncMessagesStatusService.class);
    }

    /** Received messages that could not be uploaded are uploaded again later. */
    public static void onSyncFailure(Context context) {
        retryLater(context, new Intent().setClassName(context,
                "org.melverex.smsgateway.services.SyncReceivedMessagesService"));
    }

    public static void retryLater(Context context, Class<?> service) {
        retryLater(context, new Intent(context, service));
    }

    private static void retryLater(Context context, Intent intent) {
        // One pending retry per service: a newer failure moves it instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getForegroundService(context,
                intent.getComponent().getClassName().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + RETRY_DELAY_MILLIS,
                pendingIntent);
    }
}
