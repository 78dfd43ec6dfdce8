/*
 * Registers the scan-device screen in a navigation graph. On each visit it reads the cancel flag,
 * category and country code from the back stack entry and gets a ScanDeviceViewModel scoped to
 * that entry. It then passes these to the custom scan-device slot together with callbacks. The
 * found-device callback picks the next screen by pairing type, and the trailing callback goes to
 * the Bluetooth-disconnected error screen. Both leave through checkToGoRoute, with the scan route
 * and destination as the origin. If no custom scan-device route is set, nothing is invoked and the
 * screen shows nothing.
 */
@file:JvmName("ScanDeviceNavigationKt")

package ai.nami.sdk.routing.pairing.ui.screens.scandevice

import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.model.PairingType
import ai.nami.sdk.pairing.viewmodels.di.NamiPairingViewModelModule
import ai.nami.sdk.pairing.viewmodels.scandevice.ScanDeviceViewModel
import ai.nami.sdk.routing.pairing.navigation.NamiNavigationBuilder
import ai.nami.sdk.routing.pairing.routing.NamiPairingRoutes
import ai.nami.sdk.routing.pairing.ui.screens.bluetooth_disconnected.BluetoothDisconnectedErrorNavigation
import ai.nami.sdk.routing.pairing.ui.screens.devicename.DeviceNameNavigation
import ai.nami.sdk.routing.pairing.ui.screens.devicename.RenamingDeviceNavigation

import androidx.lifecycle.viewmodel.compose.viewModel

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

internal fun NavGraphBuilder.scanDevice(
    getParameter: () -> Map<String, String>,
    onBack: () -> Unit,
    onExitPairing: (PairingErrorCode) -> Unit,
    checkToGoRoute: (String?, String?, String?, String?) -> Unit
) {
    composable(
        route = ScanDeviceNavigation.route,
        arguments = ScanDeviceNavigation.arguments(),
        content = {
            val shouldCancelPairing = NamiNavigationBuilder.isShouldCancelPairing(it)
            val viewModel = viewModel<ScanDeviceViewModel>(viewModelStoreOwner = it) {
                // The factory runs only when the entry's store has no ScanDeviceViewModel yet, so
                // recompositions reuse the same instance.
                NamiPairingViewModelModule.provideScanDeviceViewModel()
            }
            val deviceCategory = ScanDeviceNavigation.deviceCategory(it)
            val countryCode = ScanDeviceNavigation.countryCode(it)

            NamiPairingRoutes.customRoute?.scanDeviceRoute?.route?.invoke(
                viewModel,
                shouldCancelPairing,
                onBack,
                { code -> onExitPairing(code) },
                deviceCategory,
                countryCode,
                { deviceId, deviceName, zoneName, _, pairingType ->
                    val route =
                        if (pairingType == PairingType.UPDATE_WIFI_CREDENTIAL)
                            // Only UPDATE_WIFI_CREDENTIAL goes to the renaming screen, which does
                            // not receive getParameter(). Every other pairing type goes to the
                            // device-name screen with those parameters. The fourth callback
                            // argument is ignored.
                            RenamingDeviceNavigation.createRoute(
                                zoneName,
                                deviceId,
                                deviceName,
                                deviceCategory
                            )
                        else DeviceNameNavigation.createNavigationRoute(
                            deviceName,
                            zoneName,
                            deviceId,
                            getParameter(),
                            deviceCategory
                        )

                    // The arguments are current route, target route, current destination and
                    // target destination. The target destination must be chosen by the same
                    // pairing-type test as the route above, or the two will disagree.
                    checkToGoRoute(
                        ScanDeviceNavigation.route,
                        route,
                        ScanDeviceNavigation.destination,
                        if (pairingType == PairingType.UPDATE_WIFI_CREDENTIAL)
                            RenamingDeviceNavigation.destination
                        else DeviceNameNavigation.destination
                    )
                }
            ) {
                // The disconnected-error route carries the same category that this screen
                // received.
                checkToGoRoute(
                    ScanDeviceNavigation.route,
                    BluetoothDisconnectedErrorNavigation.createRoute(deviceCategory),
                    ScanDeviceNavigation.destination,
                    BluetoothDisconnectedErrorNavigation.destination
                )
            }
        }
    )
}
