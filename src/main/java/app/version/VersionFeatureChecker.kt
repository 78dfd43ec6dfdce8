/*
 * Decides feature support from the lower of the module and firmware version numbers, passing that
 * version to the lookup and checking the feature against the sets it returns.
 */
package app.version

import kotlin.math.min
import versioning.AlphaSemanticVersionSdk
import app.ble.features.BleVersionFeatures
import versioning.CallEventListener
import versioning.VersionLookup

class VersionFeatureChecker(moduleVersion: String, firmwareVersion: String, private val versionFeatureStrategy: VersionLookup) : BleVersionFeatures {
    private val version: String?

    init {
        val tvModuleVersion = AlphaSemanticVersionSdk(moduleVersion).versionNumber()?.toInt()
        val tvFirmwareVersion = AlphaSemanticVersionSdk(firmwareVersion).versionNumber()?.toInt()
        // If either version yields no number, version stays null and null is passed to the lookup.
        version = if (tvModuleVersion == null || tvFirmwareVersion == null) {
            null
        } else {
            // For example, module 5 and firmware 3 give "3".
            min(tvModuleVersion, tvFirmwareVersion).toString()
        }
    }

    override fun isFeatureSupported(feature: String): Boolean {
        return CallEventListener.isFeatureEnabled(versionFeatureStrategy.getSetsForVersion(version), feature)
    }
}
