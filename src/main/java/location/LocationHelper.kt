package location

import app.resources2.StringResources

/**
 * What the safety button's location sharing needs from the user: while the location permission is
 * missing, the location error dialog asks for location access.
 */
class LocationHelper {
    fun requiredPermissions(): LocationErrorModel = LocationErrorModel(StringResources.safety_button_location_access_error)
}
