/*
 * Turns the scan-device screen's view intents into one UI state. Each intent from viewIntentFlow
 * is mapped to a small flow of partial states, and a newer intent cancels the flow of the previous
 * one. Every partial state is then folded onto the previous UI state through its own reduce. The
 * four pairing-backed operations cast namiPairing to ThreadNetworkPairing, emit an in-progress
 * state first, and on any exception emit a fixed fallback state instead of failing the stream.
 */
package ai.nami.sdk.pairing.viewmodels.scandevice

import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import android.os.Build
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
import nami.BleErrors
import nami.NamiBleException
import pairing2.ClearDeviceStateCoroutine
import pairing2.Marker
import pairing2.ScanQrCodeCoroutine
import pairing2.ThreadNetworkPairing

/**
 * ViewModel implementation for the scan device screen.
 */
internal class ScanDeviceViewModelImpl(
    private val namiPairing: Marker
) : ScanDeviceViewModel() {

    /**
     * SharingStarted.Eagerly starts collecting when the view model is built, so intents are
     * reduced even before the screen collects uiState. scan emits its seed first, then one reduced
     * state per partial state.
     */
    override val uiState: StateFlow<ScanDeviceUIState> =
        merge(viewIntentFlow.toPartialState())
            .scan(ScanDeviceUIState()) { vs, pp -> pp.reduce(vs) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ScanDeviceUIState())

    /**
     * transformLatest cancels the still-running flow of the previous intent when a new one
     * arrives. For example, a BackToScanQRCode sent during ScanDevice stops collecting the scan
     * and starts clearing the device state.
     */
    private fun Flow<ScanDeviceViewIntent>.toPartialState(): Flow<ScanDevicePartialState> =
        transformLatest { viewIntent ->
            val partialFlow: Flow<ScanDevicePartialState> = when (viewIntent) {
                is ScanDeviceViewIntent.CancelPairing -> cancelPairing()
                is ScanDeviceViewIntent.CheckBluetooth -> checkBluetooth()
                is ScanDeviceViewIntent.ScanDevice -> scanDevice()
                is ScanDeviceViewIntent.BackToScanQRCode -> backToScanQRCode()
                is ScanDeviceViewIntent.ResetState -> flow {
                    emit(ScanDevicePartialState.ResetState(viewIntent.type))
                }
                is ScanDeviceViewIntent.EnableBluetooth -> flow {
                    emit(ScanDevicePartialState.EnableBluetooth(viewIntent.isEnabled))
                }
                is ScanDeviceViewIntent.UpdateScanningPermissionResult -> flow {
                    emit(ScanDevicePartialState.ScanningPermissionResultReceived(viewIntent.isGranted))
                }
                is ScanDeviceViewIntent.UpdatePermissionRequestStatus -> flow {
                    emit(ScanDevicePartialState.PermissionRequestStatus(viewIntent.isRequestSent))
                }
                is ScanDeviceViewIntent.PromptedEnableBluetoothDialog -> flow {
                    emit(ScanDevicePartialState.PromptedEnableBluetoothDialog)
                }
            }
            // Relays every partial state of the chosen flow until it completes or a newer intent
            // cancels it.
            emitAll(partialFlow)
        }


    private fun backToScanQRCode(): Flow<ScanDevicePartialState> =
        flow {
            // If namiPairing is not a ThreadNetworkPairing, this cast throws inside the flow, so
            // the catch below still emits BackToScanQRCode.
            val pairing = namiPairing as ThreadNetworkPairing
            pairing.withSessionRetry {
                ClearDeviceStateCoroutine(pairing)()
            }

            emit(ScanDevicePartialState.BackToScanQRCode)
        }.onStart {
            emit(ScanDevicePartialState.BackingToScanQRCode)
        }.catch {
            // Going back always ends in BackToScanQRCode, even when clearing the device state throws.
            emit(ScanDevicePartialState.BackToScanQRCode)
        }

    /**
     * Like going back, cancelling always ends in CanceledPairing, even when resetSession or the
     * cast throws.
     */
    private fun cancelPairing(): Flow<ScanDevicePartialState> =
        flow {
            (namiPairing as ThreadNetworkPairing).resetSession()

            emit(ScanDevicePartialState.CanceledPairing)
        }.onStart {
            emit(ScanDevicePartialState.CancelingPairing)
        }.catch {
            emit(ScanDevicePartialState.CanceledPairing)
        }

    private fun checkBluetooth(): Flow<ScanDevicePartialState> =
        flow {
            // When the state already records Bluetooth as enabled, the adapter is not queried.
            // CheckingBluetooth has still been emitted by onStart before None.
            if (uiState.value.isEnabledBluetooth == true) {
                emit(ScanDevicePartialState.None)
                return@flow
            }

            val isEnabledBluetooth = (namiPairing as ThreadNetworkPairing).bluetoothService.bleScanner.adapter.isEnabled

            emit(
                ScanDevicePartialState.CheckedBluetooth(
                    isEnabledBluetooth,
                    isBluetoothPermissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                )
            )
        }.onStart {
            emit(ScanDevicePartialState.CheckingBluetooth)
        }.catch {
            // Any failure while reading the adapter is reported as Bluetooth off with permission
            // treated as granted.
            emit(ScanDevicePartialState.CheckedBluetooth(false, true))
        }

    private fun scanDevice(): Flow<ScanDevicePartialState> =
        flow {
            val pairing = namiPairing as ThreadNetworkPairing
            val result = pairing.withSessionRetry {
                ScanQrCodeCoroutine(pairing)()
            }

            emit(
                ScanDevicePartialState.ScanDeviceSuccess(
                    deviceName = result.foundDeviceInfo.deviceName,
                    productId = result.foundDeviceInfo.productId,
                    zoneName = result.zoneName,
                    deviceCategory = result.deviceCategory,
                    pairingType = result.pairingType
                )
            )
        }.onStart {
            emit(ScanDevicePartialState.ScanningDevice)
        }.catch {
            // BLE-layer errors are shown as a lost Bluetooth connection. Any other error is passed
            // on as a PairingError, and one that is not already a PairingError is wrapped with the
            // Common code and its message.
            if (it is BleErrors || it is NamiBleException) {
                emit(ScanDevicePartialState.BluetoothDisConnected)
            } else {
                emit(ScanDevicePartialState.ScanDeviceFail(it as? PairingError ?: PairingError(PairingErrorCode.Common, it.message)))
            }
        }

}
