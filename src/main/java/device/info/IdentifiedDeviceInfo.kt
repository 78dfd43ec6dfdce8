/*
 * Device description plus a device identifier string for this device.
 */
package device.info

interface IdentifiedDeviceInfo : DeviceInfo {
    val deviceId: String
}
