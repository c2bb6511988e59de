package app.sync;

import android.app.NotificationChannel;

public abstract class NotificationChannels {
  public static void initChannels() {}

  public static NotificationChannel createSyncCallLogChannel(String channelName) {
    // Importance 4 is IMPORTANCE_HIGH. The system identifies the channel by this fixed id.
    NotificationChannel channel=new NotificationChannel("NOTIFICATION_CHANNEL_SYNC_CALL_LOG", channelName, 4 );

    return channel;
  }
}
