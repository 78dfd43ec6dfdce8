package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model

import app.ambient4.LocationState
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.AmbientLocationMapPosition
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.AmbientLocationTileDisplayTime
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.AmbientLocationTileUserInfo
import app.geofence.GeoFenceItem

/**
 * UI component representing the location tile displayed in the dashboard for locations for phones.
 * We have pass as mutable data members for states of the map fragment with refresh and different types of location whether it is
 * lastLocation or history.
 */
data class AmbientLocationTileModel(
    /**
     * Boolean representing if history location is enabled. If enabled, data should be retrieved.
     */
    var historyEnabled: Boolean = false,

    /**
     * Boolean representing if LastLocation is enabled.  If enabled, data should be retrieved.
     */
    var lastLocationEnabled: Boolean = false,

    /**
     * Boolean representing if dynamic map is enabled. If enabled, data should to be retrieved.
     */
    var dynamicMapEnabled: Boolean = false,

    /**
     * Boolean representing if the map fragment is ready to be consumed.
     */
    var dynamicMapReady: Boolean = false,

    /**
     * Current status of the retrieved location based on the scenario listed on the enum.
     */
    var locationState: LocationState = LocationState.PENDING,

    /**
     * Current status of the phone. If inside or outside inside a known geofence. Ex: "Outside of Known Places"
     */
    var locationStatus: String = "",

    /**
     * Current geofence name.
     */
    var fenceName: String = "",

    /**
     * The coordinates used for the static map to be displayed for the tile.
     */
    var mapCenterPos: AmbientLocationMapPosition = AmbientLocationMapPosition(),

    /**
     * Represents accuracy of the location retrieved.
     */
    var locationAccuracy: Double = 2.5,

    /**
     * Used to determine display time. Ex: "5 mins ago"
     */
    val displayTime: AmbientLocationTileDisplayTime = AmbientLocationTileDisplayTime(),

    /**
     * Used to determine user information regardless of the state of the dashboard.
     */
    val userInfo: AmbientLocationTileUserInfo = AmbientLocationTileUserInfo(),

    /**
     * Updated list of GeoFences retrieved from the location data request or refresh requests.
     */
    var geoFences: List<GeoFenceItem> = emptyList()
) : AmbientTileModel {

    /**
     * Declared in the body, so type is left out of the data class's generated equals, hashCode,
     * copy and toString, and every instance reports 1 whatever its fields hold. Those generated
     * methods do cover every constructor field, most of them var, so changing a field after the
     * model is stored in a hash-based set or used as a map key changes its hashCode and the entry
     * can no longer be found.
     */
    override val type: Int
        get() = 1
}
