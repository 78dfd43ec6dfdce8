/*
 * Callback that receives a geofence transition event.
 */
package app.response

import com.lorvirio.alarmmobile.nordevio.geofencetransitions.GeofenceTransitionEvent

interface GeofenceListener {
    fun onGeofenceTransition(geofencingEvent: GeofenceTransitionEvent)
}
