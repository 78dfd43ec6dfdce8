/*
 * Runs a WorkManager job that turns the worker's input data into an ActivityDetectedRequestData,
 * sends it through the manager from GeoServiceHolder, and finishes the work when the response
 * arrives. startWork wraps a Work object in WorkerCompleter and hands it to
 * CallbackToFutureAdapter. The future stays pending until ResponseCallback sets a Result on the
 * shared completer.
 */
package com.lorvirio.alarmmobile.nordevio

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import app.response.DefaultResponseHandler
import geofence.ActivityDetectedRequestData
import app.geofence.Counter
import app.util4.Logger2
import app.work.GeoServiceHolder
import app.work.Work
import app.work.WorkerCompleter
import java.util.Date

class ActivityDetectedRequestWorker(appContext: Context, workerParams: WorkerParameters)
    : ListenableWorker(appContext, workerParams) {

    companion object {}

    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture(WorkerCompleter(object : Work<Result> {
            override fun execute(completer: CallbackToFutureAdapter.Completer<Result>): Any {
                Logger2.logVerbose("onStartJob")
                val inputData = this@ActivityDetectedRequestWorker.inputData.keyValueMap
                GeoServiceHolder.getManager().doActivityDetectedRequest(
                    ResponseCallback(completer),
                    ActivityDetectedRequestData(
                        inputData["EXTRA_NON_STILL_ACTIVITY"] as Boolean,
                        inputData["EXTRA_LATITUDE"] as Double,
                        inputData["EXTRA_LONGITUDE"] as Double,
                        inputData["EXTRA_ACCURACY"] as Float,
                        Date(inputData["EXTRA_DATE_LONG"] as Long)
                    )
                )
                return completer
            }
        }))

    private class ResponseCallback(private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>)
        : DefaultResponseHandler<Counter>() {
        // A thrown error, such as a failed request, is answered with retry so WorkManager
        // reschedules the job.
        override fun onFailure(throwable: Throwable) {
            super.onFailure(throwable)
            Logger2.logInfo("FenceCrossed request failed")
            completer.set(ListenableWorker.Result.retry())
        }

        override fun onFailure(response: Counter) {
            super.onFailure(response)
            Logger2.logError("FenceCrossed authentication failed")
            // A failure response ends the work with failure instead, so it is not rescheduled.
            completer.set(ListenableWorker.Result.failure())
        }

        override fun onSuccess(response: Counter) {
            super.onSuccess(response)
            Logger2.logError("FenceCrossed success")
            completer.set(ListenableWorker.Result.success())
        }
    }
}
