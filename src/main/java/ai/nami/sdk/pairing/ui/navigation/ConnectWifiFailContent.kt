/*
 * Shows the Wi-Fi connection failure screen and sends its retry action back to the step that
 * failed, chosen by the screen value given at construction. Skip calls onBack directly. Retry
 * first sends the matching WifiSetupEvent to the shared view model. It then pops the NavController
 * back stack to that step's route.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.connectwifi.addanotherwifinetwork.AddAnotherWifiNetworkNavigation
import ai.nami.sdk.pairing.ui.screens.connectwifi.enterwifipassword.EnterWifiPasswordNavigation
import ai.nami.sdk.pairing.ui.screens.connectwifi.fail.ConnectWifiFailScreen
import ai.nami.sdk.pairing.ui.screens.connectwifi.scanning.ScanningWifiNetworkNavigation
import androidx.compose.runtime.Composable
import androidx.navigation.NavController as e_2
import l7.WifiSetupViewModel
import m.WifiSetupEvent
import r.WifiConnectionFailedScreen

internal class ConnectWifiFailContent(
    private val viewModel: WifiSetupViewModel,
    private val onBack: () -> Unit,
    private val screen: ConnectWifiFailScreen,
    private val navHost: e_2
) {
    @Composable
    fun Content() {
        // Each branch sends its event before navHost.popBackStack. Any screen value not listed leaves
        // onAddWifi doing nothing.
        WifiConnectionFailedScreen(
            viewModel = viewModel,
            onSkip = onBack,
            onAddWifi = {
                when (screen) {
                    // Scan case: the event carries null, and the stack goes back to the scanning
                    // screen.
                    ConnectWifiFailScreen.ScanWifiNetworksScreen -> {
                        viewModel.onEvent(
                            WifiSetupEvent.ScanWifiNetworks(null)
                        )
                        // Because inclusive is false, popBackStack removes only the entries above
                        // this route and leaves the route itself on top, so the earlier screen
                        // shows again. If the route is not on the stack, nothing is popped.
                        navHost.popBackStack(
                            ScanningWifiNetworkNavigation.route,
                            false,
                        )
                    }

                    // Add-network case: the event carries null, and the stack goes back to the
                    // add-another-network screen.
                    ConnectWifiFailScreen.AddAnotherWifiNetwork -> {
                        viewModel.onEvent(
                            WifiSetupEvent.AddAnotherWifiNetwork(null)
                        )
                        navHost.popBackStack(
                            AddAnotherWifiNetworkNavigation.route,
                            false
                        )
                    }

                    // Only this branch passes the onAddWifi argument (it) into its event; the
                    // other two branches ignore it.
                    ConnectWifiFailScreen.EnterWifiPasswordScreen -> {
                        viewModel.onEvent(
                            WifiSetupEvent.EnterWifiPassword(it, null)
                        )
                        navHost.popBackStack(
                            EnterWifiPasswordNavigation.route,
                            false
                        )
                    }

                    else -> Unit
                }
            }
        )
    }
}
