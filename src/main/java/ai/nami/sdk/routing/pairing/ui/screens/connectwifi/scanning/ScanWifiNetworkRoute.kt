/*
 * Wraps the composable that draws the Wi-Fi scanning screen. The navigation code calls it with the
 * view model, the parsed input and one callback per outcome, so the composable reports results
 * only by calling those callbacks.
 */
package ai.nami.sdk.routing.pairing.ui.screens.connectwifi.scanning

import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.connectwifi.scanning.ScanWifiNetworkViewModel

import androidx.compose.runtime.Composable

data class ScanWifiNetworkRoute(
    val route: @Composable (
        viewModel: ScanWifiNetworkViewModel,
        input: ScanWifiNetworkInput,
        onBack: () -> Unit,
        onBackErrorLocation: (nextStep: NamiPairingStep?) -> Unit,
        onSelectWifi: (wifiName: String) -> Unit,
        onAddAnotherWifiNetwork: () -> Unit,
        onPairingFinish: () -> Unit,
        onError: (errorCode: PairingErrorCode?) -> Unit,
        onBluetoothDisconnectedError: () -> Unit,
    ) -> Unit
)
