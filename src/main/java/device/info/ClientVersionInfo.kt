package device.info

/**
 * The version information compiled for this application
 */
object ClientVersionInfo : VersionInfo {
    /**
     * Fixed at compile time; the capabilities version is independent of the app version.
     */
    override val capabilitiesVersion: String = "254"
    override val version: String = "1.9.0"
}
