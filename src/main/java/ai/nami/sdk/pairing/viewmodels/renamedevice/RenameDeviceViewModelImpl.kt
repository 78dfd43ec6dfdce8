/*
 * Runs the rename step of device pairing as a one-way state stream. Each view intent becomes a
 * flow of partial states, and each partial state is reduced into the previous UI state. Every
 * operation emits a progress state through onStart, then a result state, and its catch turns
 * errors into a failure or cancel state. Every operation casts namiPairing to
 * ThreadNetworkPairing, so the injected Marker must be that type.
 */
package ai.nami.sdk.pairing.viewmodels.renamedevice

import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.RenameDeviceResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import nami.BleErrors
import nami.NamiBleException
import kotlinx.coroutines.ExperimentalCoroutinesApi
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
import kotlinx.coroutines.withContext
import pairing2.ClearDeviceStateCoroutine
import pairing2.Marker
import pairing2.RenameDeviceCoroutine3
import pairing2.ThreadNetworkPairing
import pairing2.ValidateDeviceNameLauncher

class RenameDeviceViewModelImpl(
    private val namiPairing: Marker,
    savedStateHandle: SavedStateHandle? = null
) : RenameDeviceViewModel() {

    /**
     * The scan seed and the stateIn initial value are the same default state. Eagerly starts
     * collecting in viewModelScope as soon as the view model is built, before any UI subscribes.
     */
    override val uiState: StateFlow<RenameDeviceUIState> = merge(viewIntentFlow.toPartialState())
        .scan(RenameDeviceUIState()) { state, reducer ->
            reducer.reduce(state)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = RenameDeviceUIState()
        )

    private fun backToScanQRCode() = flow<RenameDevicePartialState> {
        val pairing = namiPairing as ThreadNetworkPairing
        // Clearing the device state runs inside withSessionRetry, and BackToScanQRCode is emitted
        // only after it returns.
        pairing.withSessionRetry { ClearDeviceStateCoroutine(pairing)() }
        emit(RenameDevicePartialState.BackToScanQRCode)
    }.onStart {
        emit(RenameDevicePartialState.BackingToScanQRCode)
    }.catch {
        emit(RenameDevicePartialState.RenamedDeviceFail(
            error = it.message,
            exception = if (it is PairingError) it else null
        ))
    }

    private fun cancelPairing() = flow<RenameDevicePartialState> {
        (namiPairing as ThreadNetworkPairing).resetSession()
        emit(RenameDevicePartialState.CanceledPairing)
    }.onStart {
        emit(RenameDevicePartialState.CancelingPairing)
    }.catch {
        emit(RenameDevicePartialState.CanceledPairing)
    }

    private fun checkDeviceName(name: String, isDefaultName: Boolean) = flow<RenameDevicePartialState> {
        val pairing = namiPairing as ThreadNetworkPairing
        // The validator runs on the pairing's own dispatcher and its return value is ignored.
        // Success only means that it did not throw.
        withContext(pairing.dispatcher, ValidateDeviceNameLauncher(pairing, name, null))
        emit(RenameDevicePartialState.CheckDeviceNameSuccess)
    }.catch {
        emit(RenameDevicePartialState.CheckDeviceNameFail(
            exception = if (it is PairingError) it else null
        ))
    }.onStart {
        emit(
            if (isDefaultName) {
                RenameDevicePartialState.CheckingDefaultName(name)
            } else RenameDevicePartialState.CheckingDeviceName(name)
        )
    }

    private fun renameDevice(deviceName: String) = flow<RenameDevicePartialState> {
        val pairing = namiPairing as ThreadNetworkPairing
        // The rename goes through withSessionRetry, and the returned RenameDeviceResult supplies
        // every field of the success state.
        val result: RenameDeviceResult = pairing.withSessionRetry { RenameDeviceCoroutine3(pairing, deviceName)() }
        emit(RenameDevicePartialState.RenamedDeviceSuccess(
            deviceName = result.deviceName,
            type = result.namiDeviceType,
            isFirstDevice = result.isFirstDevice,
            deviceCategory = result.deviceCategory
        ))
    }.onStart {
        emit(RenameDevicePartialState.RenamingDevice(deviceName))
    }.catch {
        // Bluetooth link failures are reported as a disconnect rather than a rename failure
        if (it is BleErrors || it is NamiBleException) {
            emit(RenameDevicePartialState.BluetoothDisconnected)
        } else emit(RenameDevicePartialState.RenamedDeviceFail(
            error = it.message,
            exception = if (it is PairingError) it else null
        ))
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun Flow<RenameDeviceViewIntent>.toPartialState(): Flow<RenameDevicePartialState> {
        // flatMapLatest cancels the running operation when a new intent arrives. For example, if
        // CancelPairing comes in while a Rename is still in progress, no RenamedDeviceSuccess is
        // emitted.
        return flatMapLatest {
            when (it) {
                is RenameDeviceViewIntent.CancelPairing -> cancelPairing()
                is RenameDeviceViewIntent.Rename -> renameDevice(it.deviceName)
                is RenameDeviceViewIntent.CheckDeviceName -> checkDeviceName(it.deviceName, it.isDefaultName)
                is RenameDeviceViewIntent.BackToScanQRCode -> backToScanQRCode()
            }
        }
    }
}
