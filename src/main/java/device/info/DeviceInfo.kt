/*
 * Basic device description: OS name, SDK version, device model.
 */
package device.info

interface DeviceInfo {
    val osName: String
    val sdkVersion: String
    val deviceModel: String
}
