/*
 * Bundles the decoded navigation arguments with the caller's callbacks, as handed to the
 * registered error-screen composable.
 */
package ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.model.ErrorDeviceInZone
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.routing.common.NamiPairingOutput

/**
 * listErrorDeviceInZone is empty rather than null when no devices were passed. errorMessage and
 * deviceCategory may be null.
 */
data class CheckThreadCredentialErrorInput(
    val pairingErrorCode: PairingErrorCode,
    val errorMessage: String?,
    val listErrorDeviceInZone: List<ErrorDeviceInZone>,
    val deviceCategory: DeviceCategory?,
    val onBack: () -> Unit,
    val onExitPairing: (error: PairingErrorCode) -> Unit,
    val onPairSuccess: (result: NamiPairingOutput) -> Unit
)
