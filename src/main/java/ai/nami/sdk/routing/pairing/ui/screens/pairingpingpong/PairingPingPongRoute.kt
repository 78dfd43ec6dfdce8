/*
 * Holds two optional composable slots for the ping-pong pairing screen. The deprecated one takes
 * the device category and a PairingPingPongType as separate values. The current one takes a single
 * PairingPingPongInput and adds a continueWifiConnect callback that carries an SSID and an
 * optional error. Both slots default to null.
 */
package ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.pingpong.PairingPingPongViewModel
import ai.nami.sdk.routing.common.NamiPairingOutput

import androidx.compose.runtime.Composable

/**
 * As a data class, two instances are equal only when both slots hold equal lambda references.
 */
internal data class PairingPingPongRoute(
    @Deprecated(
        message = "Use route instead",
        replaceWith = ReplaceWith(expression = "route")
    )
    val deprecatedRoute: (@Composable (
        viewModel: PairingPingPongViewModel,
        deviceCategory: DeviceCategory,
        type: PairingPingPongType,
        exitPairing: (PairingErrorCode) -> Unit,
        back: () -> Unit,
        onSuccess: (NamiPairingOutput) -> Unit,
        onReplaceWifiCredential: (PairingError) -> Unit,
        onCheckBeforePairingFailed: (PairingError) -> Unit,
        contactSupport: () -> Unit
    ) -> Unit)? = null,
    val route: (@Composable (
        viewModel: PairingPingPongViewModel,
        input: PairingPingPongInput,
        exitPairing: (PairingErrorCode) -> Unit,
        back: () -> Unit,
        onSuccess: (NamiPairingOutput) -> Unit,
        onReplaceWifiCredential: (PairingError) -> Unit,
        onCheckBeforePairingFailed: (PairingError) -> Unit,
        continueWifiConnect: (ssid: String, error: PairingError?) -> Unit,
        contactSupport: () -> Unit
    ) -> Unit)? = null
)
