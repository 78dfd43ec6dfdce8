/*
 * Counter that also acts as a GeoFenceSource, exposing through geoFences whichever list was last
 * handed to updateItems.
 */
package app.fence.parse

import androidx.compose.runtime.internal.StabilityInferred
import app.geofence.Counter
import app.geofence.GeoFenceItem
import app.geofence.GeoFenceSource

@StabilityInferred(parameters = 0)
class ItemsState : Counter(),GeoFenceSource {
    private var items=ArrayList<GeoFenceItem>()

    fun updateItems(listItems:ArrayList<GeoFenceItem>) {
        // Keeps the caller's list reference rather than a copy, so later edits to that list show
        // through geoFences; before any call the list is empty.
        this.items = listItems
    }

    override val geoFences: java.util.ArrayList<GeoFenceItem>
        get() = items
}
