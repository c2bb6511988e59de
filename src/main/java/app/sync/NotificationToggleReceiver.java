/*
 * Flips a campaign service between paused and running each time a broadcast arrives, and rebuilds
 * its ongoing notification to match. The title gains or loses a "(paused label) " prefix. The
 * first action is swapped between resume and pause, with cancel kept second. The notification is
 * reposted only if notification permission is granted.
 */
package app.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;

import org.melverex.smsgateway.R;
import org.melverex.smsgateway.services.SendCampaignsService;

public final class NotificationToggleReceiver extends BroadcastReceiver {
  public final SendCampaignsService service;

  public final NotificationCompat.Action resumeAction;

  public final NotificationCompat.Action pauseAction;

  public final NotificationCompat.Action cancelAction;

  public NotificationToggleReceiver(SendCampaignsService service, NotificationCompat.Action resumeAction,
                                    NotificationCompat.Action pauseAction, NotificationCompat.Action cancelAction) {
    this.service=service;
    this.resumeAction=resumeAction;
    this.pauseAction=pauseAction;
    this.cancelAction=cancelAction;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Every broadcast toggles; two broadcasts return the service to its earlier state.
    service.stopped=!service.stopped;
    // Falls back to the default campaign title when the built notification has no title;
    // Objects.toString also turns a null title into that default.
    String title=Objects.toString(service.notificationBuilder.build().extras.getString("android.title"), service.getString(R.string.send_campaigns_notification_title));

    NotificationCompat.Action actionToUse;
    if(service.stopped) {
      // With paused label P and title T, the title becomes "(P) T".
      service.notificationBuilder.setContentTitle(String.format("(%s) %s", Arrays.copyOf(new Object[]{service.getString(R.string.send_campaigns_notification_title_paused), title}, 2)));

      actionToUse=resumeAction;
    }
    else {
      // Removes every "(P) " occurrence, so "(P) T" turns back into "T".
      service.notificationBuilder.setContentTitle(title.replace(String.format("(%s) ", Arrays.copyOf(new Object[]{service.getString(R.string.send_campaigns_notification_title_paused)}, 1)), ""));

      actionToUse=pauseAction;
    }

    // mActions is the builder's own list, so clearing and refilling it changes the actions on the
    // next build.
    ArrayList<NotificationCompat.Action> actions=service.notificationBuilder.mActions;

    actions.clear();

    actions.add(actionToUse);
    actions.add(cancelAction);

    // Without POST_NOTIFICATIONS permission, the paused state and builder still change but nothing
    // is reposted.
    if(ContextCompat.checkSelfPermission(service, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
      service.notificationManager.notify(SendCampaignsService.NOTIFICATION_ID_SEND_CAMPAIGN, service.notificationBuilder.build());
    }
  }
}
