/*
 * Runs one periodic refresh of the shared ambient model each time WorkManager starts this job.
 * startWork looks up the AmbientService2 singleton from the application context and asks it for a
 * periodic update. It then clears the model's pending update and reports success at once. No
 * failure or retry result is ever returned.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import app.core2.AlarmAppContract
import app.settings.RefreshReason

/**
 * WorkManager Worker that triggers a periodic update of the Ambient model.
 */
class PeriodicUpdateWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : ListenableWorker(appContext, workerParams) {

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        val ambientModel = AmbientService2.getInstance(applicationContext as AlarmAppContract)
        ambientModel.triggerUpdate(periodicUpdate = true, trigger = RefreshReason.Periodic)
        ambientModel.clearPendingUpdate()
        completer.set(Result.success())
    }

    companion object {
        /**
         * Simple class name of the worker; the tag property returns this same value.
         */
        val TAG: String = PeriodicUpdateWorker::class.java.simpleName

        /**
         * Simple class name of this worker.
         */
        val tag: String
            get() = TAG
    }
}
