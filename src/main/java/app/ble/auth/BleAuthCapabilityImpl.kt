/*
 * Reports BLE authentication as supported exactly when the injected version features report the
 * feature named below as supported.
 */
package app.ble.auth

import app.ble.features.BleVersionFeatures

/**
 * Derived from the AUTHENTICATION feature of [BleVersionFeatures].
 */
class BleAuthCapabilityImpl(
    private val bleVersionFeatures: BleVersionFeatures
) : BleAuthCapability {

    private val featureName = "AUTHENTICATION"

    override fun isSupported(): Boolean = bleVersionFeatures.isFeatureSupported(featureName)
}
