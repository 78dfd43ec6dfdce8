package app.ambient3

import app.models.LocationEvent

/**
 * Represents the UI model for a location marker.
 * This data class encapsulates the necessary information for presenting a location marker
 * including its visibility, event details, and user-related information.
 *
 * @property showApproximateLocation Indicates whether to show an approximate location for the marker.
 * @property locationEvent Represents the location event associated with the marker.
 * @property profilePhotoUrl URL to the profile photo of the user associated with the location.
 * @property nickName Nickname of the user associated with the location.
 * @property nickNameInitialModel Model used to render the initials of the user's nickname.
 */
data class LocationMarkerUiModel(
    var showApproximateLocation: Boolean = false,
    var locationEvent: LocationEvent? = null,
    var profilePhotoUrl: String? = null,
    var nickName: String? = null,
    var nickNameInitialModel: AmbientInitialModel = AmbientInitialModel()
)
