/*
 * Receives the sent broadcast that Common.sendSms attaches to each part, maps the send result to
 * "Sent" or "Failed", and schedules StatusReporterService to post it to the stored server.
 */
package org.melverex.smsgateway;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PersistableBundle;
import android.text.TextUtils;

public class SentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences settings = context.getSharedPreferences("SMSGateway", 0);
        String server = settings.getString(Common.PREF_SERVER, "");

        String id = intent.getStringExtra(Common.EXTRA_MESSAGE_ID);

        // With no server stored the report is dropped.
        if (!TextUtils.isEmpty(server)) {

            String status;
            // SmsManager sets this result code when sending ends; only RESULT_OK counts as sent,
            // and every error code becomes "Failed".
            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    status = "Sent";
                    break;
                default:
                    status = "Failed";
                    break;
            }

            PersistableBundle bundle = new PersistableBundle(3);
            bundle.putString("server", server);
            bundle.putString("id", id);
            bundle.putString("status", status);

            // The message id is the job id, so it must parse as an int; DeliveryReceiver uses the
            // same id, and JobScheduler replaces a still-pending job with that id.
            JobInfo.Builder builder = new JobInfo.Builder(Integer.parseInt(id), new ComponentName(context.getPackageName(), StatusReporterService.class.getName()))
                    .setExtras(bundle)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setRequiresCharging(false)
                    .setPersisted(true);


            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (scheduler != null) {
                scheduler.schedule(builder.build());
            }
        }
    }
}
