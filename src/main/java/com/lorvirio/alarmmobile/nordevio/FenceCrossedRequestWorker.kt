/*
 * Runs a WorkManager job that reports a fence crossing. Input data becomes a
 * FenceCrossedRequestData sent through the manager from GeoServiceHolder, and ResponseCallback
 * completes the pending future with a Result. Whether a thrown error is retried depends on the
 * EXTRA_USE_V2 flag read when the work starts. The companion's buildRequestTag makes a string from
 * a fence id and the current time.
 */
package com.lorvirio.alarmmobile.nordevio

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import app.response.DefaultResponseHandler
import geofence.FenceCrossedRequestData
import app.geofence.Counter
import app.util4.Logger2
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import app.work.GeoServiceHolder
import app.work.Work
import app.work.WorkerCompleter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FenceCrossedRequestWorker(appContext: Context, workerParams: WorkerParameters)
    : ListenableWorker(appContext, workerParams) {

    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture(WorkerCompleter(object : Work<Result> {
            override fun execute(completer: CallbackToFutureAdapter.Completer<Result>): Any {
                Logger2.logVerbose("onStartJob")
                val inputData = this@FenceCrossedRequestWorker.inputData.keyValueMap
                GeoServiceHolder.getManager().doFenceCrossedRequest(
                    ResponseCallback(completer, inputData["EXTRA_USE_V2"] == true),
                    FenceCrossedRequestData(
                        inputData["EXTRA_FENCE_ID"] as Long,
                        inputData["EXTRA_FENCE_TYPE"] as Int,
                        inputData["EXTRA_DIRECTION"] as Int,
                        inputData["EXTRA_LATITUDE"] as Double,
                        inputData["EXTRA_LONGITUDE"] as Double,
                        inputData["EXTRA_ACCURACY"] as Float,
                        Date(inputData["EXTRA_DATE_LONG"] as Long),
                        Calendar.getInstance().time,
                        inputData["EXTRA_RECENT_ACTIVITY_DETECTED"] as? Boolean
                    )
                )
                return completer
            }
        }))

    companion object {

        /**
         * Builds a request tag from the fence id and the current time.
         */
        fun buildRequestTag(fenceId: Long): String {
            // The id and timestamp are joined with no separator, so id 42 gives 42 followed by the
            // 23-character timestamp. Any Long id has at most 20 characters with its sign, which
            // keeps the string at 43 characters or fewer, under the 99 limit.
            val tagString = fenceId.toString() +
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
                        .format(Calendar.getInstance().time)
            return BaseStringUtils.abbreviateString(tagString, 99)
        }
    }

    private class ResponseCallback(private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>,
                                   private val retryFailedRequests: Boolean)
        : DefaultResponseHandler<Counter>() {
        override fun onFailure(throwable: Throwable) {
            super.onFailure(throwable)
            Logger2.logInfo("FenceCrossed request failed")
            // Only thrown errors honour the retry flag; a failure response below always ends in
            // failure.
            completer.set(if (retryFailedRequests) ListenableWorker.Result.retry() else ListenableWorker.Result.failure())
        }

        override fun onFailure(response: Counter) {
            super.onFailure(response)
            Logger2.logError("FenceCrossed authentication failed")
            completer.set(ListenableWorker.Result.failure())
        }

        override fun onSuccess(response: Counter) {
            super.onSuccess(response)
            Logger2.logError("FenceCrossed success")
            completer.set(ListenableWorker.Result.success())
        }
    }
}
