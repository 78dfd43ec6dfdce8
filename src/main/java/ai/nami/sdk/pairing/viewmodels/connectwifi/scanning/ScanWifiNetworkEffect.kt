/*
 * Sealed set of one-shot effects from the Wi-Fi scanning screen: moving to the connect, password,
 * Bluetooth-disconnected or error screens, cancelling pairing, asking to use a saved password, or
 * going back.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.scanning

import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingError

sealed interface ScanWifiNetworkEffect {
    data object NavigateToConnectWifiScreen : ScanWifiNetworkEffect
    data object CancelPairing : ScanWifiNetworkEffect
    data object NavigateToBluetoothDisconnectedScreen : ScanWifiNetworkEffect
    data object NavigateWifiPasswordScreen : ScanWifiNetworkEffect
    data object ShowUseSavedPasswordConfirmationPopup : ScanWifiNetworkEffect
    /**
     * Either field may be null, so the error screen must handle a missing message or cause.
     */
    data class NavigateToErrorScreen(
        val errorMessage: String?,
        val pairingError: PairingError?
    ) : ScanWifiNetworkEffect
    /**
     * Carries an optional pairing step, which may be null.
     */
    data class BackToPreviousScreen(val backStep: NamiPairingStep?): ScanWifiNetworkEffect
}
