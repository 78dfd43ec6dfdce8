package ai.nami.sdk.routing.pairing.ui.screens.scanqrcode

import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.di.NamiPairingViewModelModule
import ai.nami.sdk.pairing.viewmodels.scanqrcode.ScanQRCodeViewModel
import ai.nami.sdk.routing.pairing.navigation.NamiNavigationBuilder
import ai.nami.sdk.routing.pairing.routing.NamiPairingRoutes
import ai.nami.sdk.routing.pairing.ui.screens.scandevice.ScanDeviceNavigation
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * onParameterGot runs from inside the composable body, so it fires on every recomposition that
 * finds parameters, not once per visit.
 */
internal fun NavGraphBuilder.scanQRCode(
    onBack: () -> Unit,
    onExitPairing: (PairingErrorCode) -> Unit,
    onParameterGot: (Map<String, String>) -> Unit,
    checkToGoRoute: (String, String, String, String) -> Unit
) {
    composable(
        route = ScanQRCodeNavigation.route,
        arguments = ScanQRCodeNavigation.arguments()
    ) {
        val placeId = ScanQRCodeNavigation.getPlaceId(it)
        val zoneId = ScanQRCodeNavigation.getZoneId(it)
        val roomId = ScanQRCodeNavigation.getRoomId(it)
        val zoneName = ScanQRCodeNavigation.getZoneName(it)
        val countryCode = ScanQRCodeNavigation.getCountryCode(it)
        val category = ScanQRCodeNavigation.deviceCategory(it)
        val parameters = ScanQRCodeNavigation.getParameters(it)
        if (parameters != null) {
            onParameterGot.invoke(parameters)
        }
        val isCancelled = NamiNavigationBuilder.isShouldCancelPairing(it)
        // Scoped to this back stack entry, so the view model survives recomposition, is cleared
        // when the entry is popped, and gets the entry's SavedStateHandle.
        val viewModel: ScanQRCodeViewModel = viewModel(
            viewModelStoreOwner = it,
            factory = viewModelFactory {
                initializer {
                    NamiPairingViewModelModule.provideScanQRCodeViewModel(
                        it.savedStateHandle
                    )
                }
            }
        )
        val input = ScanQRCodeInput(
            isCancelled,
            placeId,
            zoneId,
            roomId,
            zoneName,
            category,
            countryCode
        )
        // Without a custom scanQRCodeRoute nothing is drawn for this destination and no callback
        // can fire.
        NamiPairingRoutes.customRoute?.scanQRCodeRoute?.route?.invoke(
            viewModel,
            input,
            onBack,
            onExitPairing,
            {
                // The string the screen reports becomes the scan-device route argument next to
                // category; the current route and destination are passed so checkToGoRoute knows
                // where it comes from.
                checkToGoRoute(
                    ScanQRCodeNavigation.route,
                    ScanDeviceNavigation.createRoute(category, it),
                    ScanQRCodeNavigation.destination,
                    ScanDeviceNavigation.destination
                )
            }
        )
    }
}
