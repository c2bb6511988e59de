package org.melverex.smsgateway;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PersistableBundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

/**
 * Turns a delivery report into "Delivered" or "Failed" and schedules StatusReporterService to post
 * it; with no stored server, or while delivery is still being tried, nothing is reported.
 */
public class DeliveryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences settings = context.getSharedPreferences("SMSGateway", 0);
        String server = settings.getString(Common.PREF_SERVER, "");

        String id = intent.getStringExtra(Common.EXTRA_MESSAGE_ID);

        if (!TextUtils.isEmpty(server)) {

            byte[] pdu = intent.getByteArrayExtra("pdu");
            String format = intent.getStringExtra("format");

            SmsMessage smsMessage;
            // The format-aware createFromPdu exists only from API 23, so older devices and reports
            // without a format use the legacy parser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && format != null) {
                smsMessage = SmsMessage.createFromPdu(pdu, format);
            } else {
                smsMessage = SmsMessage.createFromPdu(pdu);
            }

            String status;
            // Raw status values of the delivery report, in blocks of 32
            switch (smsMessage.getStatus() / 32) {
                // 0 to 31: the message was delivered
                case 0:
                    status = "Delivered";
                    break;
                // 32 to 63: the service centre is still trying, and a later report tells the
                // outcome, so nothing is posted yet
                case 1:
                    return;
                // 64 and above: delivery failed
                default:
                    status = "Failed";
                    break;
            }

            PersistableBundle bundle = new PersistableBundle(3);
            bundle.putString("server", server);
            bundle.putString("id", id);
            bundle.putString("status", status);

            // The message id is the job id, which SentReceiver also uses, so scheduling here
            // replaces a pending Sent report for the same message.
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
