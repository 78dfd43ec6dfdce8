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

    /** The map's traffic layer; no file turns it on, so it stays off (the map's default). */
    fun trafficEnabled(): Boolean = false

    /**
     * The location screen's recenter button: shown while following the car is enabled but not
     * active (startCarFollowing); the presenter's refreshMap, which the button runs, follows the car
     * again and so hides it.
     */
    val showRecenterButton: Boolean
        get() = isCarFollowingEnabled && !isCarFollowing

    /**
     * The location screen's permission prompt: raised while the presenter finds the location
     * permission missing (onLocationPermissionChanged(false)); either permission result clears it.
     */
    val requestLocationPermission: Boolean
        get() = isLocationDenied
}
