/*
 * Turns the screen's view intents into a single UI state for entering a Wi-Fi password during
 * pairing. Each intent becomes a flow of partial states, and each partial state is folded onto the
 * previous UI state. Cancelling resets the pairing session. Saving stores the password in the
 * shared pairing state and moves the current step to SELECT_WIFI_STEP. Every operation first emits
 * a progress state and turns its errors into result states instead of ending the UI stream.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.enterwifipassword

import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingError
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import nami.BleErrors
import nami.NamiBleException
import pairing2.Marker
import pairing2.ThreadNetworkPairing

internal class EnterWifiPasswordViewModelImpl(
    private val namiPairing: Marker,
    private val savedStateHandle: SavedStateHandle? = null
) : EnterWifiPasswordViewModel() {

    /**
     * Collection starts in viewModelScope at construction, without waiting for a subscriber, and
     * the initial state is held until the first partial state arrives.
     */
    override val uiState = run {
        val intitialState = EnterWifiPasswordUIState()
        merge(
            viewIntentFlow.toPartialState()
        ).scan(
            initial = intitialState,
            operation = { uiState, partial -> partial.reduce(uiState) }
        ).stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = intitialState)
    }

    /**
     * flatMapLatest cancels the flow of any intent still running when a new one arrives, e.g. a
     * SavePassword sent mid-cancel stops the cancel flow.
     */
    private fun Flow<EnterWifiPasswordViewIntent>.toPartialState(): Flow<EnterWifiPasswordPartialState> = this.flatMapLatest { viewIntent ->
        when (viewIntent) {
            is EnterWifiPasswordViewIntent.ConsumeEffect -> flow { emit(EnterWifiPasswordPartialState.ConsumedEffect) }
            is EnterWifiPasswordViewIntent.CancelPairing -> cancelPairing()
            is EnterWifiPasswordViewIntent.SavePassword -> savePassword(viewIntent.password)
        }
    }

    /**
     * Any failure, including resetSession or the cast throwing, still ends in CanceledPairing, so
     * the UI does not stay in CancelingPairing.
     */
    private fun cancelPairing() : Flow<EnterWifiPasswordPartialState> = flow<EnterWifiPasswordPartialState> {
        val pairing = namiPairing as ThreadNetworkPairing
        pairing.resetSession()
        emit(EnterWifiPasswordPartialState.CanceledPairing)
    }.onStart { emit(EnterWifiPasswordPartialState.CancelingPairing) }
        .catch { emit(EnterWifiPasswordPartialState.CanceledPairing) }

    private fun savePassword(password: String): Flow<EnterWifiPasswordPartialState> = flow {
        val pairing = namiPairing as ThreadNetworkPairing
        // An exception thrown here ends the flow and is mapped by the catch below.
        pairing.pairingScript.checkStep(pairing.currentStep, NamiPairingStep.RENAMING_DEVICE_STEP)
        val currentPairingState = pairing.pairingState
        // A password can only be saved once a Wi-Fi network has been chosen
        if (currentPairingState.wifiNetwork == null) {
            emit(EnterWifiPasswordPartialState.SavedPasswordFail(null))
            return@flow
        }

        // copy keeps every other field of the pairing state and replaces only the password.
        pairing.pairingState = currentPairingState.copy(wifiPassword = password)
        pairing.currentStep = NamiPairingStep.SELECT_WIFI_STEP
        emit(EnterWifiPasswordPartialState.SavedPasswordSuccess)
    }.onStart { emit(EnterWifiPasswordPartialState.SavingPassword) }
        .catch { error ->
            if (error is BleErrors || error is NamiBleException) {
                emit(EnterWifiPasswordPartialState.BluetoothDisconnected)
            } else {
                emit(EnterWifiPasswordPartialState.SavedPasswordFail(error.message, error as? PairingError))
            }
        }

}
