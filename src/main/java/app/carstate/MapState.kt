package app.carstate

import app.tripmap.CarMarker
import carstate.MapCameraState

/**
 * What a car map screen shows: the car's marker, the camera, loading and location permission
 * flags, whether the camera follows the car, and the screen's own state [mapSourceState].
 */
data class MapState<F>(
    val isLoading: Boolean = false,
    val carMarker: CarMarker? = null,
    val isCarFollowingEnabled: Boolean = false,
    val isCarFollowing: Boolean = true,
    val mapSourceState: F,
    val isLocationDenied: Boolean = false,
    val isCameraMoving: Boolean = false,
    val camera: MapCameraState? = null,
    val reset: Boolean = false,
) {
    fun marker(): CarMarker? = carMarker

    fun position(): MapCameraState? = camera

    /**
     * The location screen's recenter button: shown while following the car is enabled but not
     * active (startCarFollowing); the presenter's refreshMap, which the button runs, follows the car
     * again and so hides it.
     */
    val showRecenterButton: Boolean
        get() = isCarFollowingEnabled

    /**
     * The location screen's permission prompt: launched while location is denied
     * (onLocationPermissionChanged(false)); the presenter's onPermissionResult clears the flag, so
     * the prompt can be asked again.
     */
    val requestLocationPermission: Boolean
        get() = isLocationDenied

    /** Whether the map shows its traffic layer; no file sets it. */
    fun trafficEnabled(): Boolean =
        throw UnsupportedOperationException("whether a car map shows traffic is not given by any file")
}
