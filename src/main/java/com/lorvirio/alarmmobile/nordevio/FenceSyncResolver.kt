/*
 * Fetches the latest geofences through the manager from GeoServiceHolder and lets
 * GeofenceSyncWorker.ResponseCallback settle the completer with a Result once the request answers.
 */
package com.lorvirio.alarmmobile.nordevio

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import app.util4.Logger2
import app.work.GeoServiceHolder
import app.work.Work

class FenceSyncResolver : Work<ListenableWorker.Result> {
    override fun execute(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>) : Any {
        Logger2.logVerbose("onStartJob")
        GeoServiceHolder.getManager().getLatestGeofences(
            GeofenceSyncWorker.ResponseCallback(completer))
        return completer
    }
}
