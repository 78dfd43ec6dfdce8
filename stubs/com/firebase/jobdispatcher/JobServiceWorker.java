// Part of the firebase-jobdispatcher stand-in: the WorkManager worker that runs a scheduled Job
// through its JobService.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

public final class JobServiceWorker extends ListenableWorker {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private JobService service;
    private Job job;

    public JobServiceWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        return CallbackToFutureAdapter.getFuture(completer -> {
            mainHandler.post(() -> {
                try {
                    job = Job.fromData(getInputData());
                    // The service is created by reflection through its no-argument constructor,
                    // not started and bound by Android as firebase-jobdispatcher's services are.
                    service = (JobService) Class.forName(job.getService()).getDeclaredConstructor().newInstance();
                    service.start(getApplicationContext(), job, needsReschedule ->
                            completer.set(needsReschedule ? Result.retry() : Result.success()));
                } catch (Exception e) {
                    completer.setException(e);
                }
            });
            return "JobServiceWorker";
        });
    }

    @Override
    public void onStopped() {
        mainHandler.post(() -> {
            if (service != null) {
                service.stop(job);
            }
        });
    }
}
