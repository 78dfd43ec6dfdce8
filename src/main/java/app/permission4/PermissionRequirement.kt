/*
 * Names prerequisites to resolve: turning on NFC, Bluetooth or location, or Bluetooth and location
 * permissions.
 */
package app.permission4

enum class PermissionRequirement {
    ENABLE_NFC,
    ENABLE_BLUETOOTH,
    REQUEST_BLUETOOTH_PERMISSION,
    BLUETOOTH_PERMISSION_NOT_GRANTED,
    ENABLE_LOCATION,
    REQUEST_LOCATION_PERMISSION,
    LOCATION_PERMISSION_NOT_GRANTED
}
