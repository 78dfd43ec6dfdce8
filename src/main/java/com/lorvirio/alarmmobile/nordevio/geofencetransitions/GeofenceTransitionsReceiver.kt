/*
 * Forwards every received broadcast to the worker's enqueue step, which drops intents that yield
 * no geofencing event.
 */
package com.lorvirio.alarmmobile.nordevio.geofencetransitions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class GeofenceTransitionsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        GeofenceTransitionsWorker.enqueueEvent(context, intent)
    }
}
