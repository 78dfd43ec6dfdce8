/*
 * Mutable state for a location tile.
 */
package app.ambient5

import app.ambient4.LocationState

/**
 * A new tile starts in PENDING with located false and zero coordinates until real values are set.
 */
class AmbientLocationTileItem {
    var status: LocationState = LocationState.PENDING
    var name: String = ""
    var address: String = ""
    var subtitle: String = ""
    var updatedAt: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var zoomLevel: Double = 2.5
    var located:Boolean = false
}
