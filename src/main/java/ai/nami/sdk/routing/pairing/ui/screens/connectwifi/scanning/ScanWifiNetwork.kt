/*
 * Registers the scanning-Wi-Fi screen in a navigation graph and connects its outcomes to other
 * pairing screens. The composable reads the device name, cancel flag and category from the
 * back-stack entry. It builds a view model scoped to that entry and hands both to a custom route
 * supplied through NamiPairingRoutes. Each forward outcome builds the next screen's route from the
 * same device name or category, then passes it to checkToGoRoute with this screen's route and
 * destination names, so the caller decides how to navigate. If no custom scanning route is
 * registered, the screen composes nothing.
 */
@file:JvmName("ScanningWifiNetworkNavigationKt")

package ai.nami.sdk.routing.pairing.ui.screens.connectwifi.scanning

import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.connectwifi.scanning.ScanWifiNetworkViewModel
import ai.nami.sdk.pairing.viewmodels.di.NamiPairingViewModelModule
import ai.nami.sdk.routing.pairing.navigation.NamiNavigationBuilder
import ai.nami.sdk.routing.pairing.routing.NamiPairingRoutes
import ai.nami.sdk.routing.pairing.ui.screens.bluetooth_disconnected.BluetoothDisconnectedErrorNavigation
import ai.nami.sdk.routing.pairing.ui.screens.connectwifi.addanotherwifinetwork.AddAnotherWifiNetworkNavigation
import ai.nami.sdk.routing.pairing.ui.screens.connectwifi.enterwifipassword.EnterWifiPasswordNavigation
import ai.nami.sdk.routing.pairing.ui.screens.connectwifi.fail.WifiNetworkErrorNavigation
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongNavigation
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongType

import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Only the back, cancel and exit callbacks are forwarded directly; every forward move goes through
 * checkToGoRoute with both route strings and both destination names.
 */
fun NavGraphBuilder.scanWifiNetwork(
    onBack: (nextStep: NamiPairingStep?) -> Unit,
    onExitPairing: (errorCode: PairingErrorCode?) -> Unit,
    onCancelledPairing: () -> Unit,
    checkToGoRoute: (from: String, to: String, originDestination: String, targetDestination: String) -> Unit,
) {
    composable(
        route = ScanningWifiNetworkNavigation.route,
        arguments = ScanningWifiNetworkNavigation.arguments(),
    ) { backStackEntry ->
        val deviceName: String = ScanningWifiNetworkNavigation.getDeviceName(backStackEntry)
        val shouldCancelPairing = NamiNavigationBuilder.isShouldCancelPairing(backStackEntry)
        val deviceCategory = ScanningWifiNetworkNavigation.deviceCategory(backStackEntry)
        // Using the back-stack entry as the store owner keeps one view model per entry of this
        // destination. The factory runs only when that entry has no view model yet, and it builds
        // the view model from the entry's saved state handle, which also holds the navigation
        // arguments.
        val viewModel = viewModel<ScanWifiNetworkViewModel>(
            viewModelStoreOwner = backStackEntry,
            factory = viewModelFactory {
                initializer {
                    NamiPairingViewModelModule.provideScanWifiNetworkViewModel(backStackEntry.savedStateHandle)
                }
            }
        )
        val input = ScanWifiNetworkInput(
            shouldCancelPairing = shouldCancelPairing,
            deviceCategory = deviceCategory
        )
        // Both safe calls stop when no custom route is set, so nothing is drawn. The route's
        // onBack is given onCancelledPairing, while its onBackErrorLocation is given onBack with
        // its optional next step.
        NamiPairingRoutes.customRoute?.scanWifiNetworkRoute
            ?.route?.invoke(
                /* viewModel = */ viewModel,
                /* input = */ input,
                /* onBack = */ onCancelledPairing,
                /* onBackErrorLocation = */ onBack,
                /* onSelectWifi = */ { wifiName ->
                    val route = EnterWifiPasswordNavigation.createRoute(deviceName, wifiName, deviceCategory)
                    // The selected network name is carried into the password screen's route
                    // together with the device name and category.
                    checkToGoRoute(
                        /* from = */ ScanningWifiNetworkNavigation.route,
                        /* to = */ route,
                        /* originDestination = */ ScanningWifiNetworkNavigation.destination,
                        /* targetDestination = */ EnterWifiPasswordNavigation.destination,
                    )
                },
                /* onAddAnotherWifiNetwork = */ {
                    // This route takes the category first and the device name second, the reverse
                    // of the password route's order.
                    val route = AddAnotherWifiNetworkNavigation.createRoute(deviceCategory, deviceName)
                    checkToGoRoute(
                        /* from = */ ScanningWifiNetworkNavigation.route,
                        /* to = */ route,
                        /* originDestination = */ ScanningWifiNetworkNavigation.destination,
                        /* targetDestination = */ AddAnotherWifiNetworkNavigation.destination,
                    )
                },
                /* onPairingFinish = */ {
                    // Finishing leads to the ping-pong screen in its ConnectWifi mode, keeping the
                    // same device name and category.
                    val route = PairingPingPongNavigation.createRoute(
                        deviceName,
                        deviceCategory,
                        PairingPingPongType.ConnectWifi
                    )
                    checkToGoRoute(
                        /* from = */ ScanningWifiNetworkNavigation.route,
                        /* to = */ route,
                        /* originDestination = */ ScanningWifiNetworkNavigation.destination,
                        /* targetDestination = */ PairingPingPongNavigation.destination,
                    )
                },
                /* onError = */ { errorCode ->
                    if(errorCode == PairingErrorCode.SessionExpired){
                        // A session-expired error leaves pairing through onExitPairing instead of
                        // opening the Wi-Fi error screen.
                        onExitPairing(errorCode)
                    } else {
                        // A null error code falls back to the Common code, so the error screen
                        // always receives a code.
                        val route = WifiNetworkErrorNavigation.createRoute(
                            deviceCategory,
                            errorCode?.code ?: PairingErrorCode.Common.code,
                        )
                        checkToGoRoute(
                            /* from = */ ScanningWifiNetworkNavigation.route,
                            /* to = */ route,
                            /* originDestination = */ ScanningWifiNetworkNavigation.destination,
                            /* targetDestination = */ WifiNetworkErrorNavigation.destination,
                        )
                    }
                },
                /* onBluetoothDisconnectedError = */ {
                    // The Bluetooth error route carries only the category, not the device name.
                    checkToGoRoute(
                        /* from = */ ScanningWifiNetworkNavigation.route,
                        /* to = */ BluetoothDisconnectedErrorNavigation.createRoute(deviceCategory),
                        /* originDestination = */ ScanningWifiNetworkNavigation.destination,
                        /* targetDestination = */ BluetoothDisconnectedErrorNavigation.destination,
                    )
                }
            )
    }
}
