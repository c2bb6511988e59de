package app.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.g5_2;

import j$.util.Objects;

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

  public final a4.j_2 resumeIntent;

  public final a4.j_2 pauseIntent;

  public final a4.j_2 cancelIntent;

  public NotificationToggleReceiver(SendCampaignsService service, a4.j_2 resumeIntent,
                                    a4.j_2 pauseIntent, a4.j_2 cancelIntent) {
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
    String title=Objects.toString(service.notificationBuilder.a ().extras.getString("android.title"), service.getString(R.string.send_campaigns_notification_title));

    a4.j_2 actionToUse;
    if(service.stopped) {
      // For example, with title T and paused label P, the title becomes "(P) T".
      service.notificationBuilder.e=a4.k.b(String.format("(%s) %s", Arrays.copyOf(new Object[]{service.getString(R.string.send_campaigns_notification_title_paused), title}, 2)));

      actionToUse=resumeIntent;
    }
    else {
      service.notificationBuilder.e=a4.k.b(ge.s_2.X(title, String.format("(%s) ", Arrays.copyOf(new Object[]{service.getString(R.string.send_campaigns_notification_title_paused)}, 1)), ""));

      actionToUse=pauseIntent;
    }

    ArrayList<a4.j_2> actions=service.notificationBuilder.b;

    // Cleared first so repeated toggles do not pile up buttons. There are always exactly two: the
    // opposite toggle and cancel.
    actions.clear();

    actions.add(actionToUse);
    actions.add(cancelIntent);

    // Re-posts under id 2 only when the check returns 0. Otherwise the state changes without a
    // visible update.
    if(g5_2.o(service, "android.permission.POST_NOTIFICATIONS") == 0) {
      service.notificationManager.b(2, service.notificationBuilder.a ());
    }
  }
}
