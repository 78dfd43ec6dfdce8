/*
 * Immutable map view state: camera center and zoom, control toggles, and the markers and geofences
 * to draw.
 */
package app.model6

import com.google.android.gms.maps.model.LatLng

data class MapModel(
    val center: LatLng = LatLng(45.1580849, -71.6235479),
    val zoom: Float = 15f,
    val myLocationEnabled : Boolean = false,
    val mapTypeSwitcherEnabled: Boolean = true,
    val markers : List<MapLocationMarkerModel> = emptyList(),
    val fences: List<MapGeoFenceModel> = listOf()
)
