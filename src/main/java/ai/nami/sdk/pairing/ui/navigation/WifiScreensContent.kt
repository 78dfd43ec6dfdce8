/*
 * Returns a composable lambda that shows ScanningWifiNetworkScreen and gives it one callback for
 * each way out of the scan step. Each forward callback calls onNavigate with the same argument
 * order: the scanning route, the target route, the scanning destination, then the target
 * destination. The callbacks are built with remember inside the returned lambda, so each keeps its
 * instance across recompositions until one of its keys changes.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.connectwifi.addanotherwifinetwork.AddAnotherWifiNetworkNavigation
import ai.nami.sdk.pairing.ui.screens.connectwifi.enterwifipassword.EnterWifiPasswordNavigation
import ai.nami.sdk.pairing.ui.screens.connectwifi.fail.ConnectWifiFailScreen
import ai.nami.sdk.pairing.ui.screens.connectwifi.scanning.ScanningWifiNetworkNavigation
import ai.nami.sdk.pairing.ui.screens.pairingpingpong.PairingPingPongNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import pairingnav.PairingNavigator
import scanfollowup.ScanFollowUpNavigation
import scanningwifiscreen.ScanningWifiNetworkScreen
import sharedstep.SharedStepNavigation

/**
 * flag and navController are not read here; they are passed to ScanningWifiNetworkScreen in the
 * same order.
 */
internal fun WifiScreensContent(
    flag: Boolean,
    navController: PairingNavigator,
    onBack: () -> Unit,
    deviceName: String,
    zoneName: String,
    onNavigate: (String, String, String, String) -> Unit
): @Composable () -> Unit = {
    val onBackClick = remember(onBack) {
        {
            // Wrapping onBack gives the screen a lambda that is rebuilt only when onBack changes.
            onBack()
        }
    }
    val onEnterPassword = remember(deviceName, zoneName, onNavigate) {
        {
            // Keyed on deviceName and zoneName, so a changed name rebuilds this lambda rather than
            // navigating with a route built from the old names.
            val enterWifiPasswordRoute = EnterWifiPasswordNavigation.createRoute(deviceName, zoneName)
            val route = ScanningWifiNetworkNavigation.route
            onNavigate(
                route,
                enterWifiPasswordRoute,
                ScanningWifiNetworkNavigation.destination,
                EnterWifiPasswordNavigation.destination
            )
        }
    }
    val onAddAnotherNetwork = remember(deviceName, zoneName, onNavigate) {
        {
            // Same shape as onEnterPassword, with only the target route and destination changed.
            val addAnotherRoute = AddAnotherWifiNetworkNavigation.createRoute(deviceName, zoneName)
            val route = ScanningWifiNetworkNavigation.route
            onNavigate(
                route,
                addAnotherRoute,
                ScanningWifiNetworkNavigation.destination,
                AddAnotherWifiNetworkNavigation.destination
            )
        }
    }
    val onPingPong = remember(deviceName, zoneName, onNavigate) {
        {
            // Besides the two names, the route is built with
            // ConnectWifiFailScreen.ScanWifiNetworksScreen as its third argument.
            val pingPongRoute = PairingPingPongNavigation.createRoute(
                deviceName,
                zoneName,
                ConnectWifiFailScreen.ScanWifiNetworksScreen
            )
            val route = ScanningWifiNetworkNavigation.route
            onNavigate(
                route,
                pingPongRoute,
                ScanningWifiNetworkNavigation.destination,
                PairingPingPongNavigation.destination
            )
        }
    }
    val onScanFollowUp = remember(onNavigate) {
        {
            // This callback reads no names, so onNavigate is its only key; the local variable
            // names are swapped, but the scanning route is still passed first.
            val route = ScanFollowUpNavigation.route
            val scanningRoute = ScanningWifiNetworkNavigation.route
            onNavigate(
                scanningRoute,
                route,
                ScanningWifiNetworkNavigation.destination,
                ScanFollowUpNavigation.destination
            )
        }
    }
    val onSharedStep = remember(onNavigate) {
        {
            // The target is SharedStepNavigation.route used as it is, with no names, so onNavigate
            // is the only key.
            val route = ScanningWifiNetworkNavigation.route
            onNavigate(
                route,
                SharedStepNavigation.route,
                ScanningWifiNetworkNavigation.destination,
                SharedStepNavigation.destination
            )
        }
    }
    ScanningWifiNetworkScreen(
        flag,
        navController,
        onBackClick,
        onEnterPassword,
        onAddAnotherNetwork,
        onPingPong,
        onScanFollowUp,
        onSharedStep
    )
}
