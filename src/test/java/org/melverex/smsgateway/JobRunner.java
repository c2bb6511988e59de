/*
 * Runs one JobService the way the job scheduler would, for tests: it builds the service, makes
 * JobParameters by reflection from the JobInfo's id and extras, calls onStartJob and polls the
 * service's shadow until jobFinished was reported or about ten seconds pass. The shadow is
 * returned whether or not the job finished, so callers check the reschedule flag or the job's
 * effects themselves.
 */
package org.melverex.smsgateway;

import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ClipData;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Runs a scheduled job the way JobScheduler does: a fresh service, onStartJob, then waits for jobFinished. */
final class JobRunner {
    static ShadowJobService run(Class<? extends JobService> service, JobInfo job) throws InterruptedException {
        // setupService creates the instance and runs onCreate.
        JobService instance = Robolectric.setupService(service);
        // The constructor is not public; the thirteen parameter types must match one the Android
        // framework in use declares, otherwise callConstructor fails. Only the job id and extras
        // come from the JobInfo, the rest are null, zero or false.
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, job.getId()), ClassParameter.from(PersistableBundle.class, job.getExtras()),
                ClassParameter.from(Bundle.class, null), ClassParameter.from(ClipData.class, null),
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null), ClassParameter.from(String[].class, null),
                ClassParameter.from(Network.class, null));
        // The return value is ignored; the polling loop covers both a job finished inside
        // onStartJob and one finished later on another thread.
        instance.onStartJob(params);
        ShadowJobService shadow = shadowOf(instance);
        // Up to 500 sleeps of 20 ms; the main looper is not idled here, so work posted to it does
        // not run during the wait.
        for (int i = 0; i < 500 && !shadow.getIsJobFinished(); i++) {
            Thread.sleep(20);
        }
        // Returned even when the loop ran out, so callers must not assume the job finished.
        return shadow;
    }

    /**
     * Static helper only; never instantiated.
     */
    private JobRunner() {
    }
}
