/*
 * Registers the renaming-device destination on a navigation graph and renders it through a screen
 * supplied by NamiPairingRoutes.customRoute. When an entry is shown, its route arguments are
 * decoded into a RenamingDeviceInput, and a RenameDeviceViewModel is obtained for that back stack
 * entry. Next-step callbacks are built that turn view-model outcomes into routes, and all of it
 * goes to the custom screen. Every forward move goes through the caller's checkToGoRoute, which
 * receives the from route, the next route and both destination names. When no custom renaming
 * route is configured, the destination composes nothing.
 */
package ai.nami.sdk.routing.pairing.ui.screens.devicename

import ai.nami.sdk.common.NamiLog
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.di.NamiPairingViewModelModule
import ai.nami.sdk.pairing.viewmodels.renamedevice.RenameDeviceViewModel
import ai.nami.sdk.routing.pairing.navigation.NamiNavigationBuilder
import ai.nami.sdk.routing.pairing.routing.NamiPairingRoutes
import ai.nami.sdk.routing.pairing.ui.screens.bluetooth_disconnected.BluetoothDisconnectedErrorNavigation
import ai.nami.sdk.routing.pairing.ui.screens.connectwifi.scanning.ScanningWifiNetworkNavigation
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongNavigation
import ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong.PairingPingPongType
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

internal fun NavGraphBuilder.renamingDevice(
    onBack: () -> Unit,
    onExitPairing: (PairingErrorCode) -> Unit,
    checkToGoRoute: (
        fromRoute: String,
        nextRoute: String,
        fromRouteName: String,
        nextRouteName: String,
    ) -> Unit,
) = composable(
    route = RenamingDeviceNavigation.route,
    arguments = RenamingDeviceNavigation.arguments(),
) { backStackEntry: NavBackStackEntry ->
    val zoneName: String = RenamingDeviceNavigation.getZoneName(backStackEntry)
    // The cancel flag is read through NamiNavigationBuilder rather than this destination's own
    // readers. Its argument is declared with a false default, so it resolves even when the query
    // omits it.
    val shouldCancelPairing = NamiNavigationBuilder.isShouldCancelPairing(backStackEntry)
    val productId: Int = RenamingDeviceNavigation.getProductId(backStackEntry)
    val deviceName: String = RenamingDeviceNavigation.deviceName(backStackEntry)
    val deviceCategory: DeviceCategory? = RenamingDeviceNavigation.deviceCategory(backStackEntry)
    // Bundles the decoded arguments for the custom screen. The zone name is not in it and is only
    // captured by the error callback below.
    val input = RenamingDeviceInput(
        deviceName = deviceName,
        deviceCategory = deviceCategory,
        productId = productId,
        shouldCancelPairing = shouldCancelPairing,
    )
    // Scoping to backStackEntry keeps one view model per entry across recompositions. The
    // initializer runs only when that entry's store has none yet, and receives the entry's
    // SavedStateHandle.
    val viewModel: RenameDeviceViewModel = viewModel(
        viewModelStoreOwner = backStackEntry,
        factory = viewModelFactory {
            initializer { NamiPairingViewModelModule.provideRenameDeviceViewModel(backStackEntry.savedStateHandle) }
        }
    )
    // Everything below runs only when a custom renaming screen is registered. Otherwise this
    // destination composes nothing.
    NamiPairingRoutes.customRoute?.renamingDeviceNameRoute?.route?.let {
        val onNavigateConnectWifiScreen: () -> Unit =
            remember(deviceName, deviceCategory, checkToGoRoute) {
                {
                    NamiLog.e("NavGraphBuilder.renamingDevice onNavigateConnectWifiScreen")
                    val nextRoute: String = ScanningWifiNetworkNavigation.createRoute(deviceName, deviceCategory)
                    checkToGoRoute(
                        RenamingDeviceNavigation.route,
                        nextRoute,
                        RenamingDeviceNavigation.destination,
                        ScanningWifiNetworkNavigation.destination
                    )
                }
            }
        val onNavigate: (
            isSessionExpired: Boolean,
            pairingErrorCode: PairingErrorCode?,
            familyErrorMessage: String?,
            errorDetails: List<PairingEvent>?,
        ) -> Unit =
            remember(checkToGoRoute, deviceCategory, zoneName) {
                { isSessionExpired, pairingErrorCode, familyErrorMessage, errorDetails ->
                    if (isSessionExpired) {
                        checkToGoRoute(
                            DeviceNameNavigation.route,
                            BluetoothDisconnectedErrorNavigation.createRoute(deviceCategory),
                            DeviceNameNavigation.destination,
                            BluetoothDisconnectedErrorNavigation.destination
                        )
                    } else {
                        // A null error code becomes PairingErrorCode.Unknown and null details
                        // become an empty list, so the error route always gets concrete values.
                        // The zone name, not the device name, is passed as deviceName.
                        val nextRoute = DeviceRenameErrorNavigation.createRoute(
                            deviceName = zoneName,
                            pairingErrorCode = pairingErrorCode ?: PairingErrorCode.Unknown,
                            familyErrorMessage = familyErrorMessage,
                            deviceCategory = deviceCategory,
                            errorDetails = errorDetails ?: emptyList()
                        )
                        checkToGoRoute(
                            DeviceNameNavigation.route,
                            nextRoute,
                            DeviceNameNavigation.destination,
                            DeviceRenameErrorNavigation.destination
                        )
                    }
                }
            }

        // Builds a ping-pong route for the chosen PairingPingPongType, carrying the device name
        // and category forward.
        val onPingPong: (type: PairingPingPongType) -> Unit = remember(
            deviceName,
            deviceCategory,
            checkToGoRoute
        ) {
            { pingPongType ->
                val nextRoute =
                    PairingPingPongNavigation.createRoute(
                        deviceName, deviceCategory, pingPongType
                    )
                checkToGoRoute(
                    DeviceNameNavigation.route, nextRoute,
                    DeviceNameNavigation.destination, PairingPingPongNavigation.destination
                )
            }
        }

        // The custom composable receives its arguments by position: view model, input, exit
        // handler, back handler, Wi-Fi step, outcome handler, ping-pong handler. Reordering these
        // would pass callbacks to the wrong parameters.
        it(
            viewModel,
            input,
            onExitPairing,
            onBack,
            onNavigateConnectWifiScreen,
            onNavigate,
            onPingPong
        )
    }
}
