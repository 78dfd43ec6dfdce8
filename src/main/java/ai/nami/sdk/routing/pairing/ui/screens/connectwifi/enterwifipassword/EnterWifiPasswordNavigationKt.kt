/*
 * Registers the Wi-Fi password screen in the navigation graph. When the destination opens, it
 * reads the required names and throws if either is missing. It then gets a view model scoped to
 * the back stack entry and hands these to the composable supplied through
 * NamiPairingRoutes.customRoute; if no such route is set, the destination draws nothing.
 * Continuing passes the current and next routes and destinations to checkToGoRoute, which leaves
 * the actual navigation to the caller.
 */
@file:JvmName("EnterWifiPasswordNavigationKt")

package ai.nami.sdk.routing.pairing.ui.screens.connectwifi.enterwifipassword

import ai.nami.sdk.pairing.viewmodels.connectwifi.enterwifipassword.EnterWifiPasswordViewModel
import ai.nami.sdk.pairing.viewmodels.di.NamiPairingViewModelModule
import ai.nami.sdk.routing.pairing.routing.NamiPairingRoutes
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongNavigation
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongType
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

internal fun NavGraphBuilder.enterWifiPassword(
    onBack: () -> Unit,
    checkToGoRoute: (String, String, String, String) -> Unit
) {
    composable(
        EnterWifiPasswordNavigation.route,
        arguments = EnterWifiPasswordNavigation.arguments()
    ) { navBackStackEntry ->
        val deviceName: String = EnterWifiPasswordNavigation.getDeviceName(navBackStackEntry)
        val wifiName: String = EnterWifiPasswordNavigation.getWifiName(navBackStackEntry)

        // Scoping to navBackStackEntry keeps one instance per visit to this destination; the
        // initializer runs only when that store has none yet, and it gets the entry's
        // savedStateHandle.
        val enterWifiPasswordViewModel: EnterWifiPasswordViewModel =
            viewModel(
                viewModelStoreOwner = navBackStackEntry,
                factory = viewModelFactory {
                    initializer {
                        NamiPairingViewModelModule.provideEnterWifiPasswordViewModel(navBackStackEntry.savedStateHandle)
                    }
                }
            )
        val deviceCategory = EnterWifiPasswordNavigation.deviceCategory(navBackStackEntry)
        NamiPairingRoutes.customRoute?.enterWifiPasswordRoute?.route?.let { route ->
            route(
                enterWifiPasswordViewModel,
                deviceCategory,
                wifiName,
                onBack,
                {
                    // Arguments go in this order: the current route template, the ping-pong route
                    // for the same device and category, then the current and target destinations.
                    checkToGoRoute(EnterWifiPasswordNavigation.route, PairingPingPongNavigation.createRoute(deviceName, deviceCategory, PairingPingPongType.ConnectWifi), EnterWifiPasswordNavigation.destination, PairingPingPongNavigation.destination)
                }
            )
        }
    }
}
