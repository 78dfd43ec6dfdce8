/*
 * Shows the thread end device setup screen and wires its two trailing callbacks to navigation out
 * of the setup step. ThreadEndDeviceScreen takes its arguments by position, so the two lambdas
 * must stay in the order it expects. Both callbacks report the setup route and destination to
 * onNavigate as the current location.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.connectwifi.fail.ConnectWifiFailScreen
import ai.nami.sdk.pairing.ui.screens.pairingpingpong.PairingPingPongNavigation
import ai.nami.sdk.pairing.ui.screens.thread.enddevice.SetupThreadEndDeviceNavigation
import androidx.compose.runtime.Composable
import events.PairingEvent
import navigator.PairingNavigator
import threadenddevice.ThreadEndDeviceScreen
import threadnetwork.ThreadNetworkRoute

private class ThreadEndDeviceComposable(
    private val showRetry: Boolean,
    private val navController: PairingNavigator,
    private val zoneName: String,
    private val onBack: () -> Unit,
    private val onNavigate: (route: String, nextRoute: String, destination: String, nextDestination: String) -> Unit,
    private val deviceName: String,
) {
    @Composable
    fun Content() {
        ThreadEndDeviceScreen(
            showRetry,
            navController,
            zoneName,
            onBack,
            {
                // The event goes to the navigator first, and only then is the ping-pong route
                // built and navigation requested.
                navController.send(PairingEvent.PingPongRequested)
                // ConnectWifiFailScreen.Unknown is passed as the failure screen value, next to the
                // device and zone names.
                val route = PairingPingPongNavigation.createRoute(
                    deviceName,
                    zoneName,
                    ConnectWifiFailScreen.Unknown
                )

                onNavigate(
                    SetupThreadEndDeviceNavigation.route,
                    route,
                    SetupThreadEndDeviceNavigation.destination,
                    PairingPingPongNavigation.destination
                )
            },
            {
                // This callback sends no event before going to the fixed thread network route.
                onNavigate(
                    SetupThreadEndDeviceNavigation.route,
                    ThreadNetworkRoute.route,
                    SetupThreadEndDeviceNavigation.destination,
                    ThreadNetworkRoute.destination
                )
            }
        )
    }
}
