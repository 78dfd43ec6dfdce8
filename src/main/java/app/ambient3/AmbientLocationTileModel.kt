/*
 * Mutable location tile state reporting type 1. It combines flags for history, last location and
 * the dynamic map with the current LocationState, which starts as PENDING, plus a status text and
 * fence name. It also carries the map center position, an accuracy that defaults to 2.5, display
 * time, user info and the list of geofences, which starts empty.
 */
package app.ambient3

import app.ambient4.LocationState
import app.ambient6.AmbientLocationMapPosition
import app.ambient6.AmbientLocationTileDisplayTime
import app.ambient6.AmbientLocationTileUserInfo
import app.geofence.GeoFenceItem

internal data class AmbientLocationTileModel(
    var historyEnabled: Boolean = false,
    var lastLocationEnabled: Boolean = false,
    var dynamicMapEnabled: Boolean = false,
    var dynamicMapReady: Boolean = false,
    var locationState: LocationState = LocationState.PENDING,
    var locationStatus: String = "",
    var fenceName: String = "",
    var mapCenterPos: AmbientLocationMapPosition = AmbientLocationMapPosition(),
    var locationAccuracy: Double = 2.5,
    var isPrimaryFenceAssigned: Boolean = false,
    val displayTime: AmbientLocationTileDisplayTime = AmbientLocationTileDisplayTime(),
    val userInfo: AmbientLocationTileUserInfo = AmbientLocationTileUserInfo(),
    var geoFences: List<GeoFenceItem> = emptyList(),
) : TileModel {

    override val type: Int
        get() {
            return 1
        }
}
