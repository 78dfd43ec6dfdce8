/*
 * Holds one immutable snapshot of the QR scan screen, where the defaults form the starting state
 * and nullable flags can stay unset rather than true or false.
 */
package ai.nami.sdk.pairing.viewmodels.scanqrcode

import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.viewmodels.base.NamiPairingUIState

/**
 * Implements NamiPairingUIState, so it can be used as the state type of NamiBaseViewModel.
 */
data class ScanQRCodeUIState(
    val isLoading: Boolean = false,
    val isCanceledPairing: Boolean = false,
    val isValidateQRCodeSuccess: Boolean? = null,
    val pairingError: PairingError? = null,
    val countryCode: String? = null,
    val exception: Throwable? = null,
    val isGrantedCameraPermission: Boolean? = null,
    val isCollapsedGuideImageByUser: Boolean = false,
) : NamiPairingUIState
