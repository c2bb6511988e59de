/*
 * Offers an empty channel setup hook and a factory for a high-importance channel with the fixed id
 * NOTIFICATION_CHANNEL_SYNC_CALL_LOG and a caller-chosen name.
 */
package app.sync;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class NotificationChannels {
  public static void initChannels() {}

  public static NotificationChannel createSyncCallLogChannel(String channelName) {
    return new NotificationChannel("NOTIFICATION_CHANNEL_SYNC_CALL_LOG", channelName, NotificationManager.IMPORTANCE_HIGH);
  }
}
