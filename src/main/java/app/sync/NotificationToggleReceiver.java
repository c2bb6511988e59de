package app.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;

import org.melverex.smsgateway.R;
import org.melverex.smsgateway.services.SendCampaignsService;

/**
 * Toggles campaign sending between paused and running, then rebuilds the notification title and
 * buttons to match.
 */
public final class NotificationToggleReceiver extends BroadcastReceiver {
  public final SendCampaignsService service;

  public final NotificationCompat.Action resumeIntent;

  public final NotificationCompat.Action pauseIntent;

  public final NotificationCompat.Action cancelIntent;

  public NotificationToggleReceiver(SendCampaignsService service, NotificationCompat.Action resumeIntent,
                                    NotificationCompat.Action pauseIntent, NotificationCompat.Action cancelIntent) {
    this.service=service;
    this.resumeIntent=resumeIntent;
    this.pauseIntent=pauseIntent;
    this.cancelIntent=cancelIntent;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // The flag flips first, so stopped being true below means sending was just paused.
    service.stopped=!service.stopped;
    // Uses the default title when the current notification has none.
    String title=Objects.toString(service.notificationBuilder.build().extras.getString("android.title"), service.getString(R.string.send_campaigns_notification_title));

    NotificationCompat.Action actionToUse;
    if(service.stopped) {
      // For example, with title T and paused label P, the title becomes "(P) T".
      service.notificationBuilder.setContentTitle(String.format("(%s) %s", Arrays.copyOf(new Object[]{service.getString(R.string.send_campaigns_notification_title_paused), title}, 2)));

      actionToUse=resumeIntent;
    }
    else {
      service.notificationBuilder.setContentTitle(title.replace(String.format("(%s) ", Arrays.copyOf(new Object[]{service.getString(R.string.send_campaigns_notification_title_paused)}, 1)), ""));

      actionToUse=pauseIntent;
    }

    ArrayList<NotificationCompat.Action> actions=service.notificationBuilder.mActions;

    // Cleared first so repeated toggles do not pile up buttons. There are always exactly two: the
    // opposite toggle and cancel.
    actions.clear();

    actions.add(actionToUse);
    actions.add(cancelIntent);

    // Re-posts under id 2 only when the check returns 0. Otherwise the state changes without a
    // visible update.
    if(ContextCompat.checkSelfPermission(service, "android.permission.POST_NOTIFICATIONS") == 0) {
      service.notificationManager.notify(2, service.notificationBuilder.build());
    }
  }
}
