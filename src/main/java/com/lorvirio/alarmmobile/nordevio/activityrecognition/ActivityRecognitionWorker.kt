/*
 * Moves an activity recognition result out of a broadcast intent and into background work, which
 * then hands it to the geo service manager. enqueueResult extracts the result, serializes it to
 * JSON with a shared Moshi adapter and stores that string in the work request's input data. doWork
 * decodes the string with the same adapter. The JSON format therefore only has to agree with
 * itself, and both sides must use the same key.
 */
package com.lorvirio.alarmmobile.nordevio.activityrecognition

import android.content.Context
import android.content.Intent
import activityrecognition.json.ActivityRecognitionResultAdapterFactory
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.work.GeoServiceHolder
import com.google.android.gms.location.ActivityRecognitionResult
import com.squareup.moshi.Moshi
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class ActivityRecognitionWorker(
        context: Context,
        workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        // Missing input or a null decode result marks the work as failed rather than retrying it.
        val json = inputData.getString(RESULT_KEY) ?: return Result.failure()

        val result = resultAdapter.fromJson(json) ?: return Result.failure()

        GeoServiceHolder.getManager().onActivityDetected(result)

        return Result.success()
    }

    companion object {

        private const val RESULT_KEY = "ActivityRecognitionResult"

        private fun createMoshi() = Moshi.Builder()
            .add(ActivityRecognitionResultAdapterFactory())
            .build()

        /**
         * The Moshi instance and the adapter below are built on first use by either enqueueResult
         * or doWork, then shared.
         */
        private val moshi by lazy { createMoshi() }

        private fun createResultAdapter() = moshi.adapter(ActivityRecognitionResult::class.java)

        private val resultAdapter by lazy { createResultAdapter() }

        fun enqueueResult(context: Context, intent: Intent) {
            // Intents that carry no result are dropped silently, and no work is enqueued.
            if (!ActivityRecognitionResult.hasResult(intent)) return

            val result = ActivityRecognitionResult.extractResult(intent) ?: return

            val json = resultAdapter.toJson(result)

            val inputData = Data.Builder()
                .putString(RESULT_KEY, json)
                .build()

            val request = OneTimeWorkRequest.Builder(ActivityRecognitionWorker::class.java)
                .setInputData(inputData)
                .build()

            // Each qualifying broadcast enqueues its own independent request, so repeated
            // broadcasts produce repeated work.
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
