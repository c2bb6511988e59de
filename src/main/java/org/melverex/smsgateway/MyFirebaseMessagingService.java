/*
 * Acts on Firebase data messages: a single message is sent at once through Common.sendSms, while a
 * bulk message becomes one persisted JobScheduler job per entry for SMSSchedulerService. Nothing
 * is done unless server, email and password are all stored.
 */
package org.melverex.smsgateway;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PersistableBundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String number;
        String message;
        String id;

        SharedPreferences settings = getSharedPreferences("SMSGateway", 0);

        String server = settings.getString(Common.PREF_SERVER, "");
        String email = settings.getString(Common.PREF_EMAIL, "");
        String password = settings.getString(Common.PREF_PASSWORD, "");

        if (TextUtils.isEmpty(server) || TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            return;
        }

        try {
            if (remoteMessage.getData().size() > 0) {
                // A "bulk" key selects bulk mode; its value must be a JSON array whose entries,
                // given as objects or as strings of JSON, each hold id, number and message.
                if (remoteMessage.getData().containsKey("bulk")) {
                    // Bulk SMS
                    String bulk = remoteMessage.getData().get("bulk");

                    // Delay in seconds, applied to every entry; when absent it stays 0 and
                    // SMSSchedulerService skips waiting.
                    int frequency = 0;
                    if (remoteMessage.getData().containsKey("delay")) {
                        String delay = remoteMessage.getData().get("delay");
                        frequency = Integer.parseInt(delay);
                    }

                    JSONArray jsonArray = new JSONArray(bulk);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = new JSONObject(jsonArray.getString(i));

                        id = jsonObject.getString("id");

                        PersistableBundle bundle = new PersistableBundle(3);
                        bundle.putString("id", id);
                        bundle.putString("number", jsonObject.getString("number"));
                        bundle.putString("message", jsonObject.getString("message"));
                        bundle.putInt("delay", frequency);

                        // The message id is also the job id, so it must parse as an int, and
                        // scheduling an id that is still pending replaces that job; entry id "7"
                        // with delay "5" becomes job 7 that waits 5 seconds.
                        JobInfo.Builder builder = new JobInfo.Builder(Integer.parseInt(id), new ComponentName(getPackageName(), SMSSchedulerService.class.getName()))
                                .setExtras(bundle)
                                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                .setRequiresCharging(false)
                                .setPersisted(true);

                        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                        if (scheduler != null) {
                            scheduler.schedule(builder.build());
                        }
                    }
                } else {
                    // Single SMS
                    number = remoteMessage.getData().get("number");
                    message = remoteMessage.getData().get("message");
                    // Missing keys reach Common.sendSms as null; a null id fails there in
                    // Integer.parseInt.
                    id = remoteMessage.getData().get("id");

                    Common.sendSms(this, id, number, message);
                }
            }
        } catch (Exception ex) {
            // Any parse or scheduling error stops the loop, so entries before it stay scheduled
            // and later ones are dropped.
            ex.printStackTrace();
        }
    }
}
