package org.melverex.smsgateway;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.support.annotation.NonNull;

/**
 * Base of the push-driven jobs: runs onRunJob off the main thread, then finishes the job; a true
 * result asks JobScheduler to run it again later.
 */
public abstract class BackgroundJobService extends JobService {

    public abstract Boolean onRunJob(@NonNull JobParameters job);

    @Override
    public boolean onStartJob(final JobParameters params) {
        new Thread(() -> jobFinished(params, Boolean.TRUE.equals(onRunJob(params)))).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
