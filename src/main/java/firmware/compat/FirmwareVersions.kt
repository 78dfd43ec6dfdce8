/*
 * Holds the current module version, chosen from a device's reported firmware and its constraints,
 * plus a map from version key to feature sets.
 */
package firmware.compat

object FirmwareVersions {
    var currentVersion: String? = "3.0.0"
        private set

    fun updateVersion(firmwareGattVersion: String, faultyFirmwareVersion: String?, fallbackModuleVersion: String?) {
        // Example: report "2.0.0" with V730 constraints gives "1.0.0", any other report gives
        // "3.0.0", and missing constraints give "1.0.0".
        currentVersion = when {
            faultyFirmwareVersion == null || fallbackModuleVersion == null -> "1.0.0"
            firmwareGattVersion != faultyFirmwareVersion -> "3.0.0"
            else -> fallbackModuleVersion
        }
    }

    fun resetVersion() {
        currentVersion = "3.0.0"
    }

    private val EMPTY_SET = emptySet<String>()
    private val AUTH_SET = EMPTY_SET + "AUTHENTICATION"

    private val defaultSet = AUTH_SET
    val versionMap = mapOf(
        "1" to EMPTY_SET,
        "2" to defaultSet,
        "3" to defaultSet
    )
}
