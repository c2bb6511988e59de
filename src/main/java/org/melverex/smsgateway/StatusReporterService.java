/*
 * Posts a message's id and status to the send.php endpoint of the server stored in the job extras.
 */
package org.melverex.smsgateway;

import android.app.job.JobParameters;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;

import java.util.HashMap;

public class StatusReporterService extends BackgroundJobService {

    @Override
    public Boolean onRunJob(@NonNull JobParameters job) {
        PersistableBundle bundle = job.getExtras();

        HashMap<String, String> data = new HashMap<>(2);

        String server = bundle.getString("server");

        data.put("id", bundle.getString("id"));
        data.put("status", bundle.getString("status"));

        // Returns the negation of the send result, so a false result from HttpWebRequest.send
        // yields true.
        return !HttpWebRequest.send(String.format("%s/service/send.php", server), data, null);
    }
}
