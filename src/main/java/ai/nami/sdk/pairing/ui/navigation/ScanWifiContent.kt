/*
 * Shows the add-another-Wi-Fi-network screen, which has two exits. Adding networks sends them in a
 * ScanWifiNetworks event and pops the NavController stack back to the scanning screen, keeping
 * that screen. A connection failure instead builds a ping-pong route from deviceName, zoneName and
 * the AddAnotherWifiNetwork value and passes it to navigate. ConnectWifiFailContent matches that
 * value with the branch that pops back to AddAnotherWifiNetworkNavigation.route.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.connectwifi.addanotherwifinetwork.AddAnotherWifiNetworkNavigation
import ai.nami.sdk.pairing.ui.screens.connectwifi.fail.ConnectWifiFailScreen
import ai.nami.sdk.pairing.ui.screens.connectwifi.scanning.ScanningWifiNetworkNavigation
import ai.nami.sdk.pairing.ui.screens.pairingpingpong.PairingPingPongNavigation
import androidx.compose.runtime.Composable
import androidx.navigation.NavController as e_2
import l7.WifiSetupViewModel
import m.WifiSetupEvent
import p.AddAnotherWifiNetworkScreen

internal class ScanWifiContent(
    private val viewModel: WifiSetupViewModel,
    private val deviceName: String,
    private val zoneName: String,
    private val navigate: (
        parentRoute: String,
        childRoute: String,
        parentDestination: String,
        childDestination: String
    ) -> Unit,
    private val navHost: e_2
) {
    /**
     * The scan branch of ConnectWifiFailContent sends ScanWifiNetworks(null), but this one
     * forwards the networks the screen chose. navigate gets the add-network route and destination
     * as the parent, and the ping-pong route and destination as the child.
     */
    @Composable
    fun Content() {
        // The ScanWifiNetworks event is sent before navHost.popBackStack, so the view model gets the selected
        // networks first. The ConnectWifiFailScreen value put into the ping-pong route is the type
        // that ConnectWifiFailContent switches on.
        AddAnotherWifiNetworkScreen(
            viewModel = viewModel,
            onAddWifi = { networks ->
                viewModel.onEvent(
                    WifiSetupEvent.ScanWifiNetworks(networks)
                )
                navHost.popBackStack(
                    ScanningWifiNetworkNavigation.route,
                    false,
                )
            },
            onOpenConnectFailed = {
                val route = PairingPingPongNavigation.createRoute(
                    deviceName,
                    zoneName,
                    ConnectWifiFailScreen.AddAnotherWifiNetwork
                )
                navigate(
                    AddAnotherWifiNetworkNavigation.route,
                    route,
                    AddAnotherWifiNetworkNavigation.destination,
                    PairingPingPongNavigation.destination
                )
            }
        )
    }
}
