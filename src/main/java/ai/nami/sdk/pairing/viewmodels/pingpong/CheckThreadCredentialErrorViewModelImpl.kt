/*
 * Turns user intents on a thread-credential error screen into one UI state. Each intent from
 * viewIntentFlow becomes a flow of partial states, and scan folds each partial state onto the
 * previous state. The result is held in a StateFlow that starts collecting at construction in
 * viewModelScope. Cancel resets the pairing session, and retry runs ConnectWifiResultFinisher.
 * Both paths cast namiPairing to ThreadNetworkPairing, so it must be that type.
 */
package ai.nami.sdk.pairing.viewmodels.pingpong

import ai.nami.sdk.pairing.model.PairingError
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import nami.BleErrors
import nami.NamiBleException
import pairing2.ConnectWifiResultFinisher
import pairing2.Marker
import pairing2.ThreadNetworkPairing

class CheckThreadCredentialErrorViewModelImpl(
    private val namiPairing: Marker,
    private val savedStateHandle: SavedStateHandle? = null
) :
    CheckThreadCredentialErrorViewModel() {


    override val uiState: StateFlow<CheckThreadCredentialErrorUIState>

    init {
        val vs = CheckThreadCredentialErrorUIState()
        // The same default state seeds scan and the StateFlow, so collectors see it before any
        // intent arrives.
        uiState = merge(
            viewIntentFlow.toPartialState()
        )
            .scan(vs) { viewState, viewChange -> viewChange.reduce(viewState) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, vs)
    }

    private fun Flow<CheckThreadCredentialErrorViewIntent>.toPartialState(): Flow<CheckThreadCredentialErrorPartialState> {
        // transformLatest cancels the flow of an earlier intent when a new one arrives; for
        // example, a cancel during a retry stops the retry.
        return transformLatest {
            when (it) {
                is CheckThreadCredentialErrorViewIntent.CancelPairing -> {
                    cancelPairing()
                }

                is CheckThreadCredentialErrorViewIntent.ReTryCheckingThreadCredential -> {
                    reCheckThreadCredential()
                }
            }.let {
                emitAll(it)
            }
        }
    }


    private fun cancelPairing(): Flow<CheckThreadCredentialErrorPartialState> {
        return flow {
            (namiPairing as ThreadNetworkPairing).resetSession()
            emit(CheckThreadCredentialErrorPartialState.CanceledPairing)
        }.onStart {
            emit(CheckThreadCredentialErrorPartialState.CancelingPairing)
        }.catch {
            emit(CheckThreadCredentialErrorPartialState.CanceledPairing)
        }
    }

    private fun reCheckThreadCredential(): Flow<CheckThreadCredentialErrorPartialState> {
        return flow {
            // ConnectWifiResultFinisher is the suspend block run on the pairing's dispatcher, and
            // its result fills every success field.
            val outcome = withContext(
                (namiPairing as ThreadNetworkPairing).dispatcher,
                ConnectWifiResultFinisher(namiPairing)
            )
            emit(
                CheckThreadCredentialErrorPartialState.ReTryCheckingThreadCredentialSuccess(
                    pingProductId = outcome.productId,
                    zoneName = outcome.zoneName,
                    deviceName = outcome.deviceName,
                    isWidar = outcome.isWidar,
                    placeId = outcome.placeId,
                    listExistingDevices = outcome.listPairedDevices,
                    deviceCategory = outcome.deviceCategory,
                    zoneId = outcome.zoneId,
                    roomId = outcome.roomId
                )
            )
        }.onStart {
            emit(
                CheckThreadCredentialErrorPartialState.RetryingCheckingThreadCredential
            )
        }.catch {
            // Bluetooth exceptions map to a disconnect state. Any other throwable becomes a
            // failure that carries the error only when it is a PairingError; otherwise it carries
            // null.
            if (it !is BleErrors && it !is NamiBleException) {
                emit(
                    CheckThreadCredentialErrorPartialState.ReTryCheckingThreadCredentialFail(it as? PairingError)
                )
            } else {
                emit(CheckThreadCredentialErrorPartialState.BluetoothDisconnected)
            }
        }
    }


}
