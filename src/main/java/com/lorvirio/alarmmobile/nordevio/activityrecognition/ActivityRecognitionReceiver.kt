/*
 * Forwards every received broadcast to the worker's enqueue step, which drops intents without a
 * recognition result.
 */
package com.lorvirio.alarmmobile.nordevio.activityrecognition

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ActivityRecognitionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        ActivityRecognitionWorker.enqueueResult(context, intent)
    }
}
