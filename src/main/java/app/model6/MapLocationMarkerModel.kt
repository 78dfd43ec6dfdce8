/*
 * Immutable value describing one map marker: its id, client flag, priority, location event,
 * profile photo, nickname and badge display data.
 */
package app.model6

import app.ambient3.AmbientInitialModel
import app.models.LocationEvent

/**
 * Every property has a default except badgeColor, so each construction must pass one.
 */
data class MapLocationMarkerModel(
    val id: Int = 0,
    val isClient: Boolean = false,
    val priority: Int = 0,
    val locationEvent: LocationEvent? = null,
    val profilePhotoUrl: String? = null,
    val nickName: String? = null,
    val nickNameInitialModel: AmbientInitialModel = AmbientInitialModel(),
    val showNoLocationTooltip: Boolean = false,
    val ringColor: Int? = null,
    val badgeColor: Int,
    val multiBadge: Boolean = false,
    val badgeImg: Int? = null,
    val badgeText: String? = null
)
