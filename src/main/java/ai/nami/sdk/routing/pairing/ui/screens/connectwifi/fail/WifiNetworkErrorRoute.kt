/*
 * Holds the composable that draws the Wi-Fi failure screen, called with the parsed error code, the
 * cancel-pairing view model, an optional device category, and the exit and back callbacks.
 */
package ai.nami.sdk.routing.pairing.ui.screens.connectwifi.fail

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.cancelpairing.CancelPairingViewModel
import androidx.compose.runtime.Composable

data class WifiNetworkErrorRoute(
    val route: @Composable (
        errorCode: PairingErrorCode,
        viewModel: CancelPairingViewModel,
        deviceCategory: DeviceCategory?,
        onExitPairing: () -> Unit,
        onBackClicked: () -> Unit,
    ) -> Unit,
)
