/*
 * Wraps the Wi-Fi connect screen in a composable that passes its constructor values straight
 * through. When the screen asks to move on, it builds a scanning route from deviceName and
 * zoneName and hands that route to the navigate callback.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.connectwifi.scanning.ScanningWifiNetworkNavigation
import ai.nami.sdk.pairing.ui.screens.thread.borderrouter.SetupThreadBorderRouterNavigation
import androidx.compose.runtime.Composable
import b0.ConnectWifiScreen
import l7.WifiSetupViewModel
import y.ConnectWifiNavigation

internal class ConnectWifiContent(
    private val wifiEnabled: Boolean,
    private val viewModel: WifiSetupViewModel,
    private val zoneName: String,
    private val onBack: () -> Unit,
    private val deviceName: String,
    private val navigate: (
        parentRoute: String,
        childRoute: String,
        parentDestination: String,
        childDestination: String
    ) -> Unit
) {

    @Composable
    fun Content() {
        // navigate receives four strings in this order: SetupThreadBorderRouterNavigation.route as
        // the parent route, the built scanning route as the child route, then
        // ConnectWifiNavigation.destination and ScanningWifiNetworkNavigation.destination.
        ConnectWifiScreen(
            wifiEnabled = wifiEnabled,
            viewModel = viewModel,
            zoneName = zoneName,
            onBack = { onBack() },
            onNavigate = {
                val route = ScanningWifiNetworkNavigation.createRoute(deviceName, zoneName)
                navigate(
                    SetupThreadBorderRouterNavigation.route,
                    route,
                    ConnectWifiNavigation.destination,
                    ScanningWifiNetworkNavigation.destination
                )
            }
        )
    }
}
