/*
 * Describes a circular geofence: centre LatLng, radius in metres, name, and home or commercial
 * flags.
 */
package app.model6

import com.google.android.gms.maps.model.LatLng

data class MapGeoFenceModel(
    var id: Int = 0,
    val latLng: LatLng = LatLng(0.0,0.0),
    val radiusMeters: Double = 0.0,
    val name : String = "",
    val isHome: Boolean = false,
    val isCommercial: Boolean = false
)
