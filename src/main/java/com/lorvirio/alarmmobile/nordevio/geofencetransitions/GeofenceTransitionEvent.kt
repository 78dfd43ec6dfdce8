/*
 * Copies a Play services geofencing event into a plain data class that Moshi can serialize, so it
 * can travel as JSON through work input data. parseFromIntent returns null when the intent yields
 * no event.
 */
package com.lorvirio.alarmmobile.nordevio.geofencetransitions

import android.content.Intent
import android.location.Location
import com.squareup.moshi.JsonClass
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

@JsonClass(generateAdapter = true)
data class GeofenceTransitionEvent(
    val errorCode: Int,
    val geofenceTransition: Int,
    val triggeringGeofences: List<Geofence>?,
    val triggeringLocation: Location?
) {

    // An error code of -1 means the event carries no error
    val isError get() = errorCode != -1

    companion object {

        fun parseFromIntent(intent: Intent): GeofenceTransitionEvent? {
            // A null event ends parsing here, and the caller then enqueues no work.
            val event = GeofencingEvent.fromIntent(intent) ?: return null

            return GeofenceTransitionEvent(
                event.errorCode,
                event.geofenceTransition,
                event.triggeringGeofences,
                event.triggeringLocation)
        }
    }
}
