/*
 * Renders the Wi-Fi password entry screen and connects its two exits. A scan result is first sent
 * to the shared pairing view model as a WifiNetworksUpdated event. Only after that event is sent
 * does the stack pop back to the Wi-Fi scanning route, which stays on the stack. The enterprise
 * Wi-Fi exit instead hands a new route to onNavigate.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.connectwifi.enterwifipassword.EnterWifiPasswordNavigation
import ai.nami.sdk.pairing.ui.screens.connectwifi.fail.ConnectWifiFailScreen
import ai.nami.sdk.pairing.ui.screens.connectwifi.scanning.ScanningWifiNetworkNavigation
import ai.nami.sdk.pairing.ui.screens.pairingpingpong.PairingPingPongNavigation
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import events.WifiEvent
import viewmodel.PairingViewModel
import wifipassword.EnterWifiPasswordScreen

/**
 * WiFi 密码输入 Lambda 类
 */
class WifiPasswordContentLambda(
    private val viewModel: PairingViewModel,
    private val zoneName: String,
    private val deviceName: String,
    private val onNavigate: (String, String, String, String) -> Unit,
    private val navigator: NavController
) {
    @Composable
    fun renderContent() {
        // The enterprise exit builds a PairingPingPongNavigation route from the zone name, the
        // device name and ConnectWifiFailScreen.EnterWifiPasswordScreen. It then passes the
        // password-entry route and destination as the first and third arguments, with the new
        // route and its destination as the second and fourth.
        EnterWifiPasswordScreen(
            viewModel = viewModel,
            onScanResult = { result ->
                viewModel.onEvent(WifiEvent.WifiNetworksUpdated(result))
                navigator.popBackStack(ScanningWifiNetworkNavigation.route, false)
            },
            onEnterpriseWifi = {
                val route = PairingPingPongNavigation.createRoute(
                    zoneName,
                    deviceName,
                    ConnectWifiFailScreen.EnterWifiPasswordScreen
                )
                onNavigate(
                    EnterWifiPasswordNavigation.route,
                    route,
                    EnterWifiPasswordNavigation.destination,
                    PairingPingPongNavigation.destination
                )
            }
        )
    }
}
