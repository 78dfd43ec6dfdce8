// Stand-in for com.firebase.jobdispatcher.JobService (firebase-jobdispatcher, which no registry
// serves). JobServiceWorker creates the service, starts the job on the main thread and waits for
// jobFinished; WorkManager retries the work when a reschedule is asked for.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    interface FinishCallback {
        void onFinished(boolean needsReschedule);
    }

    private FinishCallback finishCallback;

    /** Return true while work goes on in the background, and call jobFinished when it ends. */
    public abstract boolean onStartJob(JobParameters job);

    /** Return true to have the job tried again. */
    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        FinishCallback callback = finishCallback;
        finishCallback = null;
        if (callback != null) {
            onDestroy();
            callback.onFinished(needsReschedule);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    final void start(Context context, JobParameters job, FinishCallback callback) {
        attachBaseContext(context);
        onCreate();
        finishCallback = callback;
        if (!onStartJob(job)) {
            jobFinished(job, false);
        }
    }

    final boolean stop(JobParameters job) {
        if (finishCallback == null) {
            return false;
        }
        finishCallback = null;
        boolean reschedule = onStopJob(job);
        onDestroy();
        return reschedule;
    }
}
