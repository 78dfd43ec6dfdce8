/*
 * Wraps a four-string navigation callback as a no-argument action that leads from the Wi-Fi intro
 * route to a scanning route built from the device and zone names.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.connectwifi.intro.ConnectWifiIntroNavigation
import ai.nami.sdk.pairing.ui.screens.connectwifi.scanning.ScanningWifiNetworkNavigation

/** Navigates to the Wi-Fi scanning screen. */
internal class ConnectWifiNavigationAction(
    private val deviceName: String,
    private val zoneName: String,
    private val onNavigate: (String, String, String, String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Arguments go as source route, target route, source destination, target destination.
        onNavigate(
            ConnectWifiIntroNavigation.route,
            ScanningWifiNetworkNavigation.createRoute(deviceName, zoneName),
            ConnectWifiIntroNavigation.destination,
            ScanningWifiNetworkNavigation.destination,
        )
    }
}
