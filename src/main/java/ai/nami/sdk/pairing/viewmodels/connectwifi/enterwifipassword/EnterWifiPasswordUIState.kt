/*
 * Immutable state for the Wi-Fi password screen, holding loading, cancellation, saved-password and
 * Bluetooth flags plus optional error details.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.enterwifipassword

import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.viewmodels.base.NamiPairingUIState

data class EnterWifiPasswordUIState(
    val isLoading: Boolean = false,
    val isCanceledPairing: Boolean = false,
    val isSavedPassword: Boolean = false,
    val isBluetoothDisconnected: Boolean = false,
    val errorMessage: String? = null,
    val pairingError: PairingError? = null,
    val effect: EnterWifiPasswordEffect? = null
) : NamiPairingUIState
