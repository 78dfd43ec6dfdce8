/*
 * Runs as a WorkManager job that reports the stored NFC and Bluetooth success and error counts
 * through CredentialAnalytics and then resets them, so the next run starts from cleared counters.
 * The counter store is built lazily from the worker's context on first use in doWork.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.util

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.credential.CommunicationCounterStore
import app.credential.CredentialAnalytics
import app.devicestatus.SecureNfcState

class CredentialsPeriodicWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    //region Companion
    companion object {

        private val TAG = CredentialsPeriodicWorker::class.java.simpleName

        /**
         * CredentialsScheduler uses this as both the work tag and the unique work name.
         */
        fun getTag() = TAG

        private fun createDependencies(context: Context): CommunicationCounterStore {
            return CommunicationCounterStore(context)
        }
    }
    //endregion

    //region Dependencies
    private val dependencies by lazy { createDependencies(appContext) }
    //endregion

    override fun doWork(): Result {
        val context: Context = applicationContext

        val manager = SecureNfcState(context)

        //RecordData
        val analytics = CredentialAnalytics(manager)
        analytics.logCommunicationCounts(dependencies.nfcSuccessCounter,
                dependencies.nfcErrorCounter,
                dependencies.btSuccessCounter,
                dependencies.btErrorCounter)

        //Reset the Counters
        dependencies.resetCounters()

        // Success is returned whenever logging and resetting finish without throwing, so this work
        // is not retried.
        return Result.success()
    }
}
