/*
 * Application version string and capabilities version string, both as text.
 */
package device.info

interface VersionInfo {
    val version: String
    val capabilitiesVersion: String
}
