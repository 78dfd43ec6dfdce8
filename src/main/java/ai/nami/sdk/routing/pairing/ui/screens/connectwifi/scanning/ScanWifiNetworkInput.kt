/*
 * Holds the navigation-derived values passed to the custom scanning route.
 */
package ai.nami.sdk.routing.pairing.ui.screens.connectwifi.scanning

import ai.nami.sdk.model.DeviceCategory

data class ScanWifiNetworkInput(
    val shouldCancelPairing: Boolean,
    val deviceCategory: DeviceCategory?
)
