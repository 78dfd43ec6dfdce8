/*
 * Schedules CredentialsPeriodicWorker through WorkManager as unique periodic work that repeats
 * every seven days, starts after a seven-day delay, and runs only while the device has a network
 * connection. One instance is kept per process through a double-checked lock in self(). enqueue()
 * can be called repeatedly because the KEEP policy leaves an already scheduled request with the
 * same name in place.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.util

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class CredentialsScheduler private constructor(private val appContext: Context) {

    //region Companion
    companion object {

        @Volatile
        private var instance: CredentialsScheduler? = null

        fun self(context: Context): CredentialsScheduler =
            instance
                        ?: synchronized(this) {
                        // The second null check inside the lock stops two threads that both saw
                        // null from creating two instances; the context from the first caller is
                        // the one kept.
                        instance ?: CredentialsScheduler(context).also { instance = it }
                    }
    }
    //endregion

    private fun buildWorkRequest() : PeriodicWorkRequest {
        //Add constraint that the phone must have a connection to run
        val myConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        return PeriodicWorkRequest.Builder(CredentialsPeriodicWorker::class.java, 7, TimeUnit.DAYS)
                .addTag(CredentialsPeriodicWorker.getTag())
                .setInitialDelay(7, TimeUnit.DAYS)
                .setConstraints(myConstraints)
                .build()
    }

    fun enqueue() {
        WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(
                CredentialsPeriodicWorker.getTag(),
                ExistingPeriodicWorkPolicy.KEEP,
                buildWorkRequest())
    }
}
