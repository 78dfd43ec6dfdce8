/*
 * Turns the screen's view intents into UI state while the user enters a different Wi-Fi network
 * during pairing. Each intent becomes a flow of partial states, `scan` folds them into the current
 * state, and `stateIn` publishes the result eagerly in `viewModelScope`. Saving rewrites the
 * pairing object's shared `pairingState` and moves its `currentStep` back to Wi-Fi selection.
 * Checking a password reads the session's saved passwords, and canceling resets the pairing
 * session.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.addanotherwifi

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ai.nami.sdk.common.NamiSdkSession
import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingWifiInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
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

internal class AddAnotherWifiNetworkViewModelImpl(
    private val namiPairing: Marker,
    private val savedStateHandle: SavedStateHandle? = null
) : AddAnotherWifiNetworkViewModel() {

    /**
     * `with` makes one default state serve as both the `scan` seed and the `stateIn` initial
     * value, so collectors see it before any intent arrives.
     */
    override val uiState: StateFlow<AddAnotherWifiNetworkUIState> = with(AddAnotherWifiNetworkUIState()) {
        merge(
            viewIntentFlow.toPartialState()
        ).scan(this) { state, partialState ->
            partialState.reduce(state)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, this)
    }

    private fun Flow<AddAnotherWifiNetworkViewIntent>.toPartialState(): Flow<AddAnotherWifiNetworkPartialState> {
        // With `flatMapLatest`, a new intent cancels the flow of the previous one, so that flow's
        // remaining emissions are dropped and never reach the reducer.
        return this.flatMapLatest { viewIntent ->
            when (viewIntent) {
                is AddAnotherWifiNetworkViewIntent.SaveWifiNetwork -> saveWifiNetwork(
                    viewIntent.wifiName,
                    viewIntent.wifiPassword
                )

                is AddAnotherWifiNetworkViewIntent.CheckSavedPassword -> checkSavedPassword(viewIntent.wifiName)
                is AddAnotherWifiNetworkViewIntent.CancelPairing -> cancelPairing()
                // Clean the effect from state
                is AddAnotherWifiNetworkViewIntent.ConsumeEffect -> flow<AddAnotherWifiNetworkPartialState> {
                    // Emitting `ConsumedEffect` lets the reducer clear a one-shot effect, so it is
                    // not handled again.
                    emit(AddAnotherWifiNetworkPartialState.ConsumedEffect)
                }
            }
        }
    }

    private fun saveWifiNetwork(
        wifiName: String,
        wifiPassword: String
    ): Flow<AddAnotherWifiNetworkPartialState> {
        return flow<AddAnotherWifiNetworkPartialState> {
            // If `checkStep` or the cast throws, the state below is left unchanged and `catch`
            // maps the error.
            with(namiPairing as ThreadNetworkPairing) {
                // Check if we're in the RENAMING_DEVICE step to add a WiFi network
                pairingScript.checkStep(currentStep, NamiPairingStep.RENAMING_DEVICE_STEP)
                
                // The pinned BSSID serves only the network selected before; another name gets none.
                val bssid = pairingState.pinnedBSSID.takeIf { wifiName == pairingState.wifiNetwork?.ssid }

                // The name comes from the user; the BSSID is kept only for that same network.
                val wifiNetwork = PairingWifiInfo.from(wifiName, bssid)

                // `copy` keeps the other pairing fields. The password and the network are replaced
                // together, so they always describe the same network.
                pairingState = pairingState.copy(
                    wifiPassword = wifiPassword,
                    wifiNetwork = wifiNetwork
                )
                
                // Reset the step back to SELECT_WIFI_STEP
                currentStep = NamiPairingStep.SELECT_WIFI_STEP
            }

            // If no error thrown, we consider it a success.
            val result = true
            
            // Collectors see `SavingWifiNetwork` first (from `onStart`), then this success.
            if (result) {
                emit(AddAnotherWifiNetworkPartialState.SavedWifiNetworkSuccess)
            } else {
                emit(AddAnotherWifiNetworkPartialState.SavedWifiNetworkFail(error = null))
            }
        }
            .onStart { emit(AddAnotherWifiNetworkPartialState.SavingWifiNetwork) }
            .catch {
                // Exceptions of type `BleErrors` or `NamiBleException` become
                // `BluetoothDisconnected`. Any other exception becomes a failure that carries its
                // message, plus the exception itself when it is a `PairingError`.
                emit(
                    if (it is BleErrors || it is NamiBleException) {
                        AddAnotherWifiNetworkPartialState.BluetoothDisconnected
                    } else {
                        AddAnotherWifiNetworkPartialState.SavedWifiNetworkFail(
                            error = it.message,
                            pairingErrors = it as? PairingError
                        )
                    }
                )
            }
    }

    /**
     * `CheckingSavedPassword` is emitted first, then the result.
     */
    private fun checkSavedPassword(
        wifiName: String
    ): Flow<AddAnotherWifiNetworkPartialState> {
        return flow<AddAnotherWifiNetworkPartialState> {
            val password = NamiSdkSession.getSavedPasswordFor(wifiName)
            // An empty stored password counts as none. For example, "" gives `savedPasswordFor =
            // false`, just like null.
            val savedPasswordFor = !password.isNullOrEmpty()
            emit(
                AddAnotherWifiNetworkPartialState.CheckedSavedPassword(
                    password = password,
                    savedPasswordFor = savedPasswordFor
                )
            )
        }
            .onStart { emit(AddAnotherWifiNetworkPartialState.CheckingSavedPassword) }
            .catch {
                // A failed lookup produces the same state as having no saved password.
                emit(
                    AddAnotherWifiNetworkPartialState.CheckedSavedPassword(
                        password = null,
                        savedPasswordFor = false
                    )
                )
            }
    }
    
    /**
     * `CancelingPairing` is emitted first. `CanceledPairing` follows whether `resetSession`
     * completes or throws, because `catch` emits it as well.
     */
    private fun cancelPairing(): Flow<AddAnotherWifiNetworkPartialState> {
        return flow<AddAnotherWifiNetworkPartialState> {
            (namiPairing as ThreadNetworkPairing).resetSession()
            emit(AddAnotherWifiNetworkPartialState.CanceledPairing)
        }
            .onStart { emit(AddAnotherWifiNetworkPartialState.CancelingPairing) }
            .catch {
                emit(AddAnotherWifiNetworkPartialState.CanceledPairing)
            }
    }
}
