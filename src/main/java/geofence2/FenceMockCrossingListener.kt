/*
 * FenceAdapter calls this when a row's mock button is tapped.
 */
package geofence2

import app.geofence.GeoFenceItem

interface FenceMockCrossingListener {
    fun onMockCrossing(geoFenceItem: GeoFenceItem?)
}
