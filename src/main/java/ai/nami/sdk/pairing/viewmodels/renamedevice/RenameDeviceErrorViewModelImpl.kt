/*
 * Turns view intents from a rename-device error screen into one UI state stream. Each intent
 * becomes a flow of partial states, which are folded onto the previous state by their reduce and
 * held in an eagerly started StateFlow. A new intent cancels the work of the one still running.
 * Cancelling resets the pairing session, while retrying runs a border router lookup.
 */
package ai.nami.sdk.pairing.viewmodels.renamedevice

import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.RenameDeviceResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import nami.BleErrors
import nami.NamiBleException
import kotlinx.coroutines.CoroutineScope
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
import pairing2.BorderRouterLookupCoroutine
import pairing2.Marker
import pairing2.ThreadNetworkPairing

class RenameDeviceErrorViewModelImpl(
    private val namiPairing: Marker,
    val savedStateHandle: SavedStateHandle? = null
) : RenameDeviceErrorViewModel() {

    /**
     * The new RenameDeviceErrorUIState is both the scan seed and the initial value, so collectors
     * see it before any intent arrives.
     */
    override val uiState: StateFlow<RenameDeviceErrorUIState> = RenameDeviceErrorUIState().run {
        val partialStateFlow = viewIntentFlow.toPartialState()
        merge(partialStateFlow)
            .scan(this) { state, partialState -> partialState.reduce(state) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = this
            )
    }

    private fun Flow<RenameDeviceErrorViewIntent>.toPartialState(): Flow<RenameDeviceErrorPartialState> {
        // transformLatest cancels an unfinished cancel or retry flow when a new intent arrives, so
        // only the latest intent's states are emitted.
        return transformLatest { viewIntent ->
            val partialState = when (viewIntent) {
                is RenameDeviceErrorViewIntent.CancelPairing -> cancelPairing()
                is RenameDeviceErrorViewIntent.ReTryScanningThreadNetwork -> reScanThreadNetwork()
            }
            emitAll(partialState)
        }
    }

    /**
     * CancelingPairing is emitted first, and the result is CanceledPairing even when resetSession
     * throws.
     */
    private fun cancelPairing() = flow {
        (namiPairing as ThreadNetworkPairing).resetSession()
        emit(RenameDeviceErrorPartialState.CanceledPairing)
    }.onStart {
        emit(RenameDeviceErrorPartialState.CancelingPairing)
    }.catch {
        emit(RenameDeviceErrorPartialState.CanceledPairing)
    }

    private fun reScanThreadNetwork() = flow {
        val pairing = namiPairing as ThreadNetworkPairing
        // The lookup is a prebuilt suspend lambda run on the pairing's own context.
        @Suppress("UNCHECKED_CAST")
        val lookup = BorderRouterLookupCoroutine(pairing, null) as suspend CoroutineScope.() -> RenameDeviceResult
        // The lookup runs on the pairing's dispatcher, and its result fields are copied into the
        // success state.
        val result = withContext(pairing.dispatcher, lookup)
        emit(RenameDeviceErrorPartialState.RetryScanningThreadNetworkSuccess(
            result.deviceName,
            result.namiDeviceType,
            result.isFirstDevice,
            result.deviceCategory
        ))
    }.onStart {
        emit(RenameDeviceErrorPartialState.RetryScanningThreadNetwork)
    }.catch { error ->
        val errorState = if (error is BleErrors || error is NamiBleException) {
            RenameDeviceErrorPartialState.BluetoothDisconnected
        } else {
            RenameDeviceErrorPartialState.RetryScanningThreadNetworkFail(error as? PairingError)
        }
        emit(errorState)
    }
}
