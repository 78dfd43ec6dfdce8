package app.geofence

/**
 * Callers receive an ArrayList, so the declared type lets them change the list.
 */
interface GeoFenceSource {
    /**
     * Returns the geofence items.
     */
    val geoFences: ArrayList<GeoFenceItem>
}
