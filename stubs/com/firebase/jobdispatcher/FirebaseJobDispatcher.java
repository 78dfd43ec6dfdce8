// Stand-in for com.firebase.jobdispatcher.FirebaseJobDispatcher (firebase-jobdispatcher, which no
// registry serves). Jobs are handed to WorkManager: each job becomes a unique work named by its tag.
package com.firebase.jobdispatcher;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public final class FirebaseJobDispatcher {
    static final String WORK_TAG = "com.firebase.jobdispatcher";

    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /** Schedules the job; throws when it can't be scheduled. */
    public void mustSchedule(Job job) {
        WorkManager workManager = WorkManager.getInstance(driver.getContext());
        Constraints.Builder constraints = new Constraints.Builder();
        for (int constraint : job.getConstraints()) {
            if (constraint == Constraint.ON_ANY_NETWORK) {
                constraints.setRequiredNetworkType(NetworkType.CONNECTED);
            }
        }
        RetryStrategy retry = job.getRetryStrategy();
        Trigger trigger = job.getTrigger();
        // Only windowEnd sets a recurring job's period here (WorkManager raises it to at least 15
        // minutes), and only windowStart sets a one-time job's delay, unlike
        // firebase-jobdispatcher, which hands Google Play services the whole execution window.
        if (job.isRecurring()) {
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(JobServiceWorker.class,
                    Math.max(trigger.getWindowEnd(), 1), TimeUnit.SECONDS)
                    .setConstraints(constraints.build())
                    .setBackoffCriteria(retry.getPolicy(), retry.getInitialBackoffSeconds(), TimeUnit.SECONDS)
                    .setInputData(job.toData())
                    .addTag(WORK_TAG)
                    .build();
            workManager.enqueueUniquePeriodicWork(job.getTag(), job.shouldReplaceCurrent()
                    ? ExistingPeriodicWorkPolicy.UPDATE : ExistingPeriodicWorkPolicy.KEEP, request);
        } else {
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(JobServiceWorker.class)
                    .setInitialDelay(trigger.getWindowStart(), TimeUnit.SECONDS)
                    .setConstraints(constraints.build())
                    .setBackoffCriteria(retry.getPolicy(), retry.getInitialBackoffSeconds(), TimeUnit.SECONDS)
                    .setInputData(job.toData())
                    .addTag(WORK_TAG)
                    .build();
            workManager.enqueueUniqueWork(job.getTag(), job.shouldReplaceCurrent()
                    ? ExistingWorkPolicy.REPLACE : ExistingWorkPolicy.KEEP, request);
        }
    }

    /** Cancels every job scheduled through a dispatcher. */
    public void cancelAll() {
        WorkManager.getInstance(driver.getContext()).cancelAllWorkByTag(WORK_TAG);
    }
}
