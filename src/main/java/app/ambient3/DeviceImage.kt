package app.ambient3

/**
 * The device picture that the settings screen shows for a device type.
 */
enum class DeviceImage {
    AmbientTracking,
    Mpers
}
