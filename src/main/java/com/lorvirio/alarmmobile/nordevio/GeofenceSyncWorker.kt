/*
 * Runs a WorkManager job that syncs geofences. startWork hands a FenceSyncResolver to
 * WorkerCompleter and CallbackToFutureAdapter, and the resolver's request reports back through
 * ResponseCallback, which completes the future.
 */
package com.lorvirio.alarmmobile.nordevio

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import app.response.DefaultResponseHandler
import app.geofence.Counter
import app.util4.Logger2
import app.work.WorkerCompleter

class GeofenceSyncWorker(appContext: Context, workerParams: WorkerParameters)
    : ListenableWorker(appContext, workerParams) {

    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture(WorkerCompleter(FenceSyncResolver()))

    /**
     * Internal so FenceSyncResolver in the same module can build it. Each of its three outcomes
     * sets a Result on the completer, and both failure paths give failure, never retry, so a
     * failed sync is not rescheduled by this job.
     */
    internal class ResponseCallback(private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>)
        : DefaultResponseHandler<Counter>() {
        override fun onFailure(throwable: Throwable) {
            super.onFailure(throwable)
            Logger2.logInfo("GetAllFences http request failure")
            completer.set(ListenableWorker.Result.failure())
        }

        override fun onFailure(response: Counter) {
            super.onFailure(response)
            Logger2.logError("GetAllFences authentication failure")
            completer.set(ListenableWorker.Result.failure())
        }

        override fun onSuccess(response: Counter) {
            super.onSuccess(response)
            Logger2.logVerbose("GetAllFences success")
            completer.set(ListenableWorker.Result.success())
        }
    }
}
