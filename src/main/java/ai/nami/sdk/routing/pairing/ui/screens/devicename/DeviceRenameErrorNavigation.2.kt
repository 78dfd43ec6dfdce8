package ai.nami.sdk.routing.pairing.ui.screens.devicename

import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.di.NamiPairingViewModelModule
import ai.nami.sdk.pairing.viewmodels.renamedevice.RenameDeviceErrorViewModel
import ai.nami.sdk.routing.pairing.routing.NamiPairingRoutes
import ai.nami.sdk.routing.pairing.ui.screens.connectwifi.scanning.ScanningWifiNetworkNavigation
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongNavigation
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Registers the rename-error destination. Both onward navigations go through checkToGoRoute with
 * the source pattern, the built target route and both destinations, not through direct navigation.
 */
fun NavGraphBuilder.deviceRenameError(
    onBack: () -> Unit,
    onExitPairing: (PairingErrorCode) -> Unit,
    checkToGoRoute: (prevScreen: String, toScreen: String, prevScreenRoute: String, toScreenRoute: String) -> Unit
) {
    composable(route = DeviceRenameErrorNavigation.route, arguments = DeviceRenameErrorNavigation.arguments()) {
        // All five values are read from this back stack entry's arguments, as declared by
        // arguments() on the composable above.
        val errorCode = DeviceRenameErrorNavigation.errorCode(it)
        val errorMessage = DeviceRenameErrorNavigation.errorMessage(it)
        val zoneName = DeviceRenameErrorNavigation.zoneName(it)
        val deviceCategory = DeviceRenameErrorNavigation.deviceCategory(it)
        val errorDevices = DeviceRenameErrorNavigation.errorDevices(it)

        // Scoping to the back stack entry keeps one view model per entry across recompositions,
        // and it is released when the entry is popped.
        val viewModel = viewModel<RenameDeviceErrorViewModel>(viewModelStoreOwner = it) {
            NamiPairingViewModelModule.provideRenameDeviceErrorViewModel(it.j())
        }

        // The Wi-Fi callback ignores its Boolean and ping-pong type. deviceCategory always comes
        // from this route's arguments, not from the caller.
        val input = DeviceRenameErrorInput(
            pairingErrorCode = errorCode,
            errorMessage = errorMessage,
            zoneName = zoneName,
            errorDevices = errorDevices,
            deviceCategory = deviceCategory,
            onExitPairing = onExitPairing,
            onBack = onBack,
            onNavigateConnectWifiScreen = { _, deviceName, _ ->
                checkToGoRoute(
                    DeviceRenameErrorNavigation.route,
                    ScanningWifiNetworkNavigation.createRoute(deviceName, deviceCategory),
                    DeviceRenameErrorNavigation.destination,
                    ScanningWifiNetworkNavigation.destination
                )
            },
            onNavigatePingPongScreen = { deviceName, pingPongType ->
                checkToGoRoute(
                    DeviceRenameErrorNavigation.route,
                    PairingPingPongNavigation.createRoute(deviceName, deviceCategory, pingPongType),
                    DeviceRenameErrorNavigation.destination,
                    PairingPingPongNavigation.destination
                )
            }
        )

        with(NamiPairingRoutes) {
            // route takes precedence, and deprecatedRoute runs only when route is null. The
            // deprecated form never receives errorDevices or onExitPairing. With neither set,
            // nothing is rendered.
            customRoute?.deviceRenameErrorRoute?.route?.let { route ->
                route(viewModel, input)
            } ?: customRoute?.deviceRenameErrorRoute?.deprecatedRoute?.invoke(
                viewModel,
                input.pairingErrorCode,
                input.errorMessage,
                input.onBack,
                input.zoneName,
                input.deviceCategory,
                input.onNavigateConnectWifiScreen,
                input.onNavigatePingPongScreen
            )
        }
    }
}
