/*
 * Runs one scheduled bulk SMS job: waits the stored delay, then sends the message through
 * Common.sendSms.
 */
package org.melverex.smsgateway;

import android.app.job.JobParameters;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;

public class SMSSchedulerService extends BackgroundJobService {

    @Override
    public Boolean onRunJob(@NonNull JobParameters job) {
        PersistableBundle bundle = job.getExtras();

        int delay = bundle.getInt("delay");
        if(delay > 0) {
            try {
                // Seconds to milliseconds, so delay 5 blocks this job for 5000 ms; an interruption
                // is logged and the message still goes out.
                Thread.sleep(delay * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        Common.sendSms(this, bundle.getString("id"), bundle.getString("number"), bundle.getString("message"));
        return false;
    }
}
