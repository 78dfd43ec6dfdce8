/*
 * Submits a runnable only while the executor is neither shut down nor terminated. Otherwise, or
 * when submission throws, it logs a warning instead, so callers get no exception from it.
 */
package com.lorvirio.alarmmobile.android.videostreamer.extensions

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger

import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException

fun ExecutorService.submitTask(runnable: Runnable) {
    try {
        if (!isShutdown && !isTerminated) {
            // The returned Future is dropped, so exceptions thrown inside the task are not
            // reported here.
            submit(runnable)
        } else {
            AlarmVideoLogger.w("Attempted to submit a task to the ExecutorService when " +
                                             "IsShutdown: $isShutdown IsTerminated: $isTerminated")
        }
    } catch (e: RejectedExecutionException) {
        AlarmVideoLogger.w(e, "RejectedExecutionException when calling ExecutorService.submit")
    } catch (e: Exception) {
        AlarmVideoLogger.w(e, "Exception when calling ExecutorService.submit")
    }
}
