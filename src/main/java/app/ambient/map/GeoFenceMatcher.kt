/*
 * Finds the entry in a given fence list whose fenceId matches the first fence info marked primary
 * in the data source.
 */
package app.ambient.map

import app.geofence.GeoFenceItem

class GeoFenceMatcher(strategyInjectorUtils: AmbientMapComponent) {

    private val gartaNiaSource = strategyInjectorUtils.createDataSource()

    /**
     * Locates the geo fence matching the care receiver's primary fence.
     */
    fun findMatchingFence(geoFencesList: List<GeoFenceItem>) : GeoFenceItem? {
        val primaryFence = gartaNiaSource.getFenceInfos().firstOrNull { it.isPrimaryFence }
        if (primaryFence != null) {
            return geoFencesList.firstOrNull { it.fenceId == primaryFence.fenceId }
        }

        // Also reached when no fence info is primary; a missing id match returns null from the
        // line above.
        return null
    }
}
