/*
 * Holds the whole screen state in one immutable data class that implements the shared pairing
 * state type, so a changed state can be produced with copy.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.addanotherwifi

import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.viewmodels.base.NamiPairingUIState

/**
 * Every field has a default, so the no-argument constructor gives an idle state with no loading,
 * password, error or effect.
 */
data class AddAnotherWifiNetworkUIState(
    val isLoading: Boolean = false,
    val isCheckingSavedPassword: Boolean = false,
    val savedPassword: String? = null,
    val isShouldConfirmUseSavedPassword: Boolean = false,
    val errorMessage : String? = null,
    val isSavedWifiNetwork : Boolean = false,
    val isCanceledPairing : Boolean = false,
    val wifiPassword: String? = null,
    val isBluetoothDisconnected: Boolean = false,
    val pairingError: PairingError? = null,
    val effect: AddAnotherWifiNetworkEffect? = null,
) : NamiPairingUIState
