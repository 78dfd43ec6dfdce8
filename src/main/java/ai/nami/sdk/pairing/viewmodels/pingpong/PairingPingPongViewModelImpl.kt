/*
 * Drives a pairing screen by turning each view intent into a flow of partial states and folding
 * those into one UI state. The toPartialState function maps each intent to a cancel, Wi-Fi connect
 * or Thread join flow. If a newer intent arrives, the flow still running for the older one is
 * cancelled. Each flow first emits a progress state, then a success or failure state, and its
 * catch turns thrown errors into failure states so the intent stream keeps running. The scan
 * applies every partial state to the previous UI state, and stateIn exposes the result in
 * viewModelScope.
 */
package ai.nami.sdk.pairing.viewmodels.pingpong

import ai.nami.sdk.pairing.model.JoinThreadResult
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.pingpong.PairingPingPongPartialState.BluetoothDisconnected
import ai.nami.sdk.pairing.viewmodels.pingpong.PairingPingPongPartialState.CanceledPairing
import ai.nami.sdk.pairing.viewmodels.pingpong.PairingPingPongPartialState.CancelingPairing
import ai.nami.sdk.pairing.viewmodels.pingpong.PairingPingPongPartialState.CheckThreadCredentialFail
import ai.nami.sdk.pairing.viewmodels.pingpong.PairingPingPongPartialState.ConnectWifiFail
import ai.nami.sdk.pairing.viewmodels.pingpong.PairingPingPongPartialState.Connecting
import ai.nami.sdk.pairing.viewmodels.pingpong.PairingPingPongPartialState.JoinThreadNetworkFail
import ai.nami.sdk.pairing.viewmodels.pingpong.PairingPingPongPartialState.JoinThreadNetworkSuccess
import ai.nami.sdk.pairing.viewmodels.pingpong.PairingPingPongPartialState.JoiningThreadNetwork
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import nami.BleErrors
import nami.NamiBleException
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
import pairing2.JoinThreadNetworkRunner
import pairing2.Marker
import pairing2.SelectWifiAction
import pairing2.ThreadNetworkPairing

/**
 * Each operation casts namiPairing to ThreadNetworkPairing inside its flow. A ClassCastException
 * there reaches that flow's catch: cancel ends in CanceledPairing, Wi-Fi ends in ConnectWifiFail
 * and join ends in JoinThreadNetworkFail.
 */
class PairingPingPongViewModelImpl(
    private val namiPairing: Marker,
    private val savedStateHandle: SavedStateHandle? = null
) : PairingPingPongViewModel() {

    /**
     * Assigned only once, in init, and read through uiState.
     */
    private val _uiState: StateFlow<PairingPingPongUIState>

    override val uiState: StateFlow<PairingPingPongUIState>
        get() = _uiState

    init {
        val initialState = PairingPingPongUIState()
        // With SharingStarted.Eagerly, collection starts at construction, so intents are reduced
        // even before any UI collects. The scan emits initialState first. For a ConnectWifi
        // intent, Connecting is then reduced onto it, followed by PairingSuccess or a failure
        // state.
        _uiState = merge(viewIntentFlow.toPartialState())
            .scan(initialState) { previousState, partialState, ->
                partialState.reduce(previousState)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialState)
    }

    /**
     * Whether resetSession returns or throws, the sequence ends in CanceledPairing, because the
     * catch emits it too. The UI therefore always leaves CancelingPairing.
     */
    private fun cancelPairing(): Flow<PairingPingPongPartialState> {
        return flow<PairingPingPongPartialState> {
            (namiPairing as ThreadNetworkPairing).resetSession()
            emit(CanceledPairing)
        }.onStart {
            emit(CancelingPairing)
        }.catch {
            emit(CanceledPairing)
        }
    }

    private fun connectWifi(): Flow<PairingPingPongPartialState> {
        return flow {
            val pairing = namiPairing as ThreadNetworkPairing
            // Runs the Wi-Fi step on the pairing's own coroutine context
            val result = withContext(pairing.dispatcher) { SelectWifiAction(pairing)() }

            // The success flag is checked before the Thread flag, so a result with both flags set
            // counts as success. A Thread failure reported without an exception carries no message
            // or cause.
            if (result.isSuccess) {
                emit(
                    PairingPingPongPartialState.PairingSuccess(
                        productId = result.productId,
                        zoneName = result.zoneName,
                        deviceName = result.deviceName,
                        isWidar = result.isWidar,
                        placeId = result.placeId,
                        listPairedDevices = result.listPairedDevices,
                        deviceCategory = result.deviceCategory,
                        zoneId = result.zoneId,
                        roomId = result.roomId
                    )
                )
            } else if (result.isJoinedThreadNetworkFail) {
                emit(JoinThreadNetworkFail())
            } else {
                emit(ConnectWifiFail(null))
            }
        }
            .onStart {
                emit(Connecting)
            }
            .catch { t: Throwable ->
                if (t is BleErrors || t is NamiBleException) {
                    emit(BluetoothDisconnected)
                } else if (t is PairingError) {
                    emit(
                        when (t.code) {
                            PairingErrorCode.JoinedThreadNetworkFail,
                            PairingErrorCode.NoThreadNetworkAvailable -> {
                                JoinThreadNetworkFail(
                                    t.message,
                                    t
                                )
                            }
                            PairingErrorCode.DeviceNotConnectedToWifi,
                            PairingErrorCode.NoBorderRouterFoundInPlace,
                            PairingErrorCode.AllBorderRouterInPlaceAreOffline -> {
                                CheckThreadCredentialFail(
                                    t.message,
                                    t
                                )
                            }
                            else -> {
                                ConnectWifiFail(t.message, t)
                            }
                        }
                    )
                } else {
                    // For other throwables, only the message is passed on and the throwable itself
                    // is dropped.
                    emit(ConnectWifiFail(t.message))
                }
            }
    }

    private fun joinThreadNetwork(): Flow<PairingPingPongPartialState> {
        return flow {
            val pairing = namiPairing as ThreadNetworkPairing
            // The runner is the withContext block, so it runs on the pairing's dispatcher and its
            // result is returned here. Its second argument is null.
            val result: JoinThreadResult = withContext(pairing.dispatcher, JoinThreadNetworkRunner(pairing, null))
            if (result.isJoined) {
                emit(
                    JoinThreadNetworkSuccess(
                        productId = result.productId,
                        zoneName = result.zoneName,
                        isWidar = result.isWidar,
                        placeId = result.placeId,
                        deviceCategory = result.deviceCategory,
                        listPairedDevices = result.listPairedDevices,
                        zoneId = result.zoneId,
                        roomId = result.roomId,
                        deviceName = result.deviceName
                    )
                )
            } else {
                emit(JoinThreadNetworkFail())
            }
        }
            .onStart {
                emit(JoiningThreadNetwork)
            }
            .catch { t: Throwable ->
                if (t is BleErrors || t is NamiBleException) {
                    emit(BluetoothDisconnected)
                } else if (t is PairingError) {
                    emit(JoinThreadNetworkFail(t.message, t))
                } else {
                    emit(JoinThreadNetworkFail(t.message))
                }
            }
    }

    private fun Flow<PairingPingPongViewIntent>.toPartialState(): Flow<PairingPingPongPartialState> {
        // transformLatest cancels the block of the previous intent when a new one arrives. A
        // CancelPairing sent mid-connect therefore stops collecting the Wi-Fi flow, and
        // CancelingPairing is the next state emitted.
        return transformLatest { intent ->
            emitAll(
                when (intent) {
                    is PairingPingPongViewIntent.CancelPairing -> cancelPairing()
                    is PairingPingPongViewIntent.ConnectWifi -> connectWifi()
                    is PairingPingPongViewIntent.JoinThreadNetwork -> joinThreadNetwork()
                }
            )
        }
    }
}
