/*
 * Adds the app's display label to version and device identity info.
 */
package device.info

interface AppInfo : VersionInfo, IdentifiedDeviceInfo {
    val appLabel: String
}
