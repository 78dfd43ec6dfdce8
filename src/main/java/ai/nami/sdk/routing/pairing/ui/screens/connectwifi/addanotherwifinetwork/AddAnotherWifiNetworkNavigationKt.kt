/*
 * Registers the add-another-Wi-Fi-network screen in a navigation graph. For each entry it reads
 * the device name and optional category, builds an AddAnotherWifiNetworkViewModel scoped to that
 * entry with its saved state handle, and passes the model, onBack and an onNext callback to the
 * host app's custom composable. onNext builds a ping-pong route of type ConnectWifi and hands the
 * current and target routes and destinations to checkToGoRoute.
 */
@file:JvmName("AddAnotherWifiNetworkNavigationKt")

package ai.nami.sdk.routing.pairing.ui.screens.connectwifi.addanotherwifinetwork

import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import ai.nami.sdk.pairing.viewmodels.connectwifi.addanotherwifi.AddAnotherWifiNetworkViewModel
import ai.nami.sdk.pairing.viewmodels.di.NamiPairingViewModelModule
import ai.nami.sdk.routing.pairing.routing.NamiPairingRoutes
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongNavigation
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongType

internal fun NavGraphBuilder.addAnotherWifiNetwork(
    onBack: () -> Unit,
    checkToGoRoute: (String, String, String, String) -> Unit
) {
    composable(
        route = AddAnotherWifiNetworkNavigation.route,
        arguments = AddAnotherWifiNetworkNavigation.arguments(),
    ) { backStackEntry ->
        val deviceName = AddAnotherWifiNetworkNavigation.getDeviceName(backStackEntry)
        val deviceCategory = AddAnotherWifiNetworkNavigation.deviceCategory(backStackEntry)

        val viewModel = viewModel<AddAnotherWifiNetworkViewModel>(
            viewModelStoreOwner = backStackEntry,
        ) { NamiPairingViewModelModule.provideAddAnotherWifiNetworkViewModel(backStackEntry.savedStateHandle) }

        // If no custom route is configured, this destination draws nothing and onNext is never
        // offered.
        NamiPairingRoutes.customRoute?.addAnotherWifiNetworkRoute?.route?.let {
            it(
                viewModel,
                onBack,
            ) {
                // The ping-pong route is built only when onNext fires, reusing the name and
                // category read above.
                val createPingPongRoute = PairingPingPongNavigation.createRoute(
                    deviceName,
                    deviceCategory,
                    PairingPingPongType.ConnectWifi,
                )

                // Arguments go in this order: current route pattern, target route, current
                // destination, target destination.
                checkToGoRoute(
                    AddAnotherWifiNetworkNavigation.route,
                    createPingPongRoute,
                    AddAnotherWifiNetworkNavigation.destination,
                    PairingPingPongNavigation.destination,
                )
            }
        }
    }
}
