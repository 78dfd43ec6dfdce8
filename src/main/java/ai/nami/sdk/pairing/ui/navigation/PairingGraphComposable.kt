/*
 * Hosts the ping-pong pairing step and turns each of its five outcomes into one onNavigate call
 * that leaves that step. PairingNavHost receives the navigator, the back handler and five
 * callbacks by position, so their order must match its parameter list. Every callback reports the
 * ping-pong route and destination as the current location, then builds or picks the next route: a
 * success route from the reported values, a thread network selection route, a Wi-Fi failure route,
 * or the fixed setup and thread network routes. deviceName and zoneName are fixed at construction
 * and reused by the routes that take them.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.connectwifi.fail.ConnectWifiFailNavigation
import ai.nami.sdk.pairing.ui.screens.connectwifi.fail.ConnectWifiFailScreen
import ai.nami.sdk.pairing.ui.screens.pairingpingpong.PairingPingPongNavigation
import ai.nami.sdk.pairing.ui.screens.pairingsuccess.PairingSuccessNavigation
import ai.nami.sdk.pairing.ui.screens.thread.threadnetworks.ThreadNetworkSelectionNavigation
import androidx.compose.runtime.Composable
import navigator.PairingNavigator
import pingpong.PairingNavHost
import setup.SetupRoute
import threadnetwork.ThreadNetworkRoute

private class PairingGraphComposable(
    private val navController: PairingNavigator,
    private val onBack: () -> Unit,
    private val deviceName: String,
    private val zoneName: String,
    private val onNavigate: (route: String, nextRoute: String, destination: String, nextDestination: String) -> Unit,
    private val retryScreen: ConnectWifiFailScreen
) {
    @Composable
    fun Content() {
        PairingNavHost(
            navController, onBack,
            { networkId, widarId, isFirst ->
                val route =
                    PairingSuccessNavigation.buildRoute(
                        networkId,
                        deviceName,
                        zoneName,
                        widarId,
                        isFirst
                    )

                // The first and third arguments name where navigation leaves from, the second and
                // fourth where it goes.
                onNavigate(
                    PairingPingPongNavigation.route,
                    route,
                    PairingPingPongNavigation.destination,
                    PairingSuccessNavigation.destination
                )
            },
            {
                // The single value this callback reports becomes the last argument of the
                // selection route, after the device and zone names.
                val route = ThreadNetworkSelectionNavigation.createRoute(
                    deviceName,
                    zoneName,
                    it
                )

                onNavigate(
                    PairingPingPongNavigation.route,
                    route,
                    PairingPingPongNavigation.destination,
                    ThreadNetworkSelectionNavigation.destination
                )
            },
            {
                // Only retryScreen goes into the failure route; the device and zone names are not
                // passed.
                val route = ConnectWifiFailNavigation.createRoute(retryScreen)

                onNavigate(
                    PairingPingPongNavigation.route,
                    route,
                    PairingPingPongNavigation.destination,
                    ConnectWifiFailNavigation.destination
                )
            },
            {
                // The last two callbacks take no values and go to routes that need no building.
                onNavigate(
                    PairingPingPongNavigation.route,
                    SetupRoute.route,
                    PairingPingPongNavigation.destination,
                    SetupRoute.destination
                )
            },
            {
                onNavigate(
                    PairingPingPongNavigation.route,
                    ThreadNetworkRoute.route,
                    PairingPingPongNavigation.destination,
                    ThreadNetworkRoute.destination
                )
            }
        )
    }
}
