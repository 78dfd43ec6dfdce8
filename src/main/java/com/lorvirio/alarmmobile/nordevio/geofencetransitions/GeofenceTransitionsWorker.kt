/*
 * Carries geofence transition broadcasts into background work. enqueueEvent turns the intent into
 * a GeofenceTransitionEvent, serializes it with a lazily built Moshi adapter that has geofencing
 * and location factories registered, and queues a one-time request carrying the JSON. doWork
 * decodes it with the same adapter, logs and fails error events, and hands transitions 1 and 2 to
 * the geo service manager. Both sides use the same private key and adapter, so they must stay in
 * step.
 */
package com.lorvirio.alarmmobile.nordevio.geofencetransitions

import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util4.Logger2 as Logger
import app.work.GeoServiceHolder
import com.squareup.moshi.Moshi
import location.json.GeofencingAdapterFactory
import location.json.LocationAdapterFactory
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class GeofenceTransitionsWorker(
        context: Context,
        workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        Logger.logVerbose("doWork")

        val json = inputData.getString(EVENT_KEY) ?: return Result.failure()

        // A null decode result fails the work, just as missing input does.
        val event = eventAdapter.fromJson(json) ?: return Result.failure()

        if (event.isError) {
            // Error code 1000 also flushes the manager before the error is logged and the work
            // fails.
            if (event.errorCode == 1000) {
                GeoServiceHolder.getManager().flush()
            }

            Logger.logError("Error in geofencing event. Error code = ${event.errorCode}")

          return Result.failure()
        }

        // Only transitions 1 and 2 reach the manager. Any other value still ends in success
        // without any call.
        when (event.geofenceTransition) {
            1,
            2 ->  GeoServiceHolder.getManager().onGeofenceTransition(event)
        }

        return Result.success()
    }
    
    companion object {

        private const val EVENT_KEY = "GeofenceTransitionEventJson"

        private fun createMoshi() = Moshi.Builder()
            .add(GeofencingAdapterFactory())
            .add(LocationAdapterFactory())
            .build()

        /**
         * The Moshi instance and adapter are built on first use by either enqueueEvent or doWork,
         * and then reused.
         */
        private val moshi by lazy { createMoshi() }

        private fun createEventAdapter() = moshi.adapter(GeofenceTransitionEvent::class.java)

        private val eventAdapter by lazy { createEventAdapter() }

        fun enqueueEvent(context: Context, intent: Intent) {
            // When the intent yields no event, nothing is enqueued.
            val event = GeofenceTransitionEvent.parseFromIntent(intent) ?: return

            val json = eventAdapter.toJson(event)

            val inputData = Data.Builder()
                .putString(EVENT_KEY, json)
                .build()

            val request = OneTimeWorkRequest.Builder(GeofenceTransitionsWorker::class.java)
                .setInputData(inputData)
                .build()

            // Every qualifying broadcast enqueues its own request, and duplicate broadcasts are
            // not merged.
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
