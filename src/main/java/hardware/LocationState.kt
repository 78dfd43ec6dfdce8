/*
 * Lists whether location is off, denied permission or granted permission.
 */
package hardware

enum class LocationState {
    LOCATION_NOT_ENABLED,
    LOCATION_PERMISSION_DENIED,
    LOCATION_PERMISSION_GRANTED
}
