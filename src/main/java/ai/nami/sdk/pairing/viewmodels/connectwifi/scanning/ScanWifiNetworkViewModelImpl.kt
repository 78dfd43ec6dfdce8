/*
 * Drives the Wi-Fi scanning screen's state. Each user intent is mapped by toPartialState to a
 * short flow of partial states, merged with a one-time add-network check, and folded into
 * ScanWifiNetworkUIState. Each action flow emits a progress state through onStart, then a result.
 * Thrown errors become Bluetooth-disconnected or failure partial states instead of escaping. All
 * pairing work goes through the shared namiPairing instance.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.scanning

import ai.nami.sdk.pairing.model.NamiPairingStep
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingWifiInfo
import ai.nami.sdk.pairing.model.SavedWifiResult
import ai.nami.sdk.pairing.model.ScanWifiNetworkResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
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
import nami.BleErrors
import nami.NamiBleException
import pairing2.PairingWifiCoroutine
import pairing2.RenameDeviceCoroutine2
import pairing2.ThreadNetworkPairing

/**
 * ViewModelImpl cho màn quét Wi-Fi
 * */
class ScanWifiNetworkViewModelImpl(
    private val namiPairing: ThreadNetworkPairing,
    val savedStateHandle: SavedStateHandle? = null
) : ScanWifiNetworkViewModel() {

    /**
     * Eagerly starts collecting as soon as the ViewModel is built, so checkAddNewNetwork runs
     * before any screen subscribes. scan seeds with initialState and applies each partial state's
     * reduce to the latest state. For example, ScanningWifiNetworks followed by
     * ScanWifiNetworksSuccess produces two successive states.
     */
    override val uiState: StateFlow<ScanWifiNetworkUIState> = ScanWifiNetworkUIState().let { initialState ->
        merge(
            checkAddNewNetwork(),
            viewIntentFlow.toPartialState()
        ).scan(initialState) { state, partialState ->
            partialState.reduce(state)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = initialState
        )
    }

    /**
     * kiểm tra có show nút ADD ANOTHER NETWORK hay không
     * */
    private fun checkAddNewNetwork(): Flow<ScanWifiNetworkPartialState> {
        // Runs once, merged beside the intent flow, so its single result reaches the state
        // independently of any intent.
        return flow {
            val isShowAddNewNetwork: Boolean =
                namiPairing.checkShowAddNewNetwork()

            emit(
                ScanWifiNetworkPartialState.CheckedToShowAddNewNetwork(isShowAddNewNetwork)
            )
        }.catch { throwable ->
            if (throwable is BleErrors || throwable is NamiBleException) {
                // A throwable that is neither a BLE error nor a PairingError is caught and
                // dropped, so this check emits nothing and leaves the state unchanged.
                emit(ScanWifiNetworkPartialState.BluetoothDisConnected)
            } else if (throwable is PairingError) {
                emit(
                    ScanWifiNetworkPartialState.ScanWifiNetworksFail(
                        errorMessage = throwable.message, error = throwable
                    )
                )
            }
        }
    }

    /**
     * handle biz scan Wifi networks
     * */
    private fun scanWifiNetworks(): Flow<ScanWifiNetworkPartialState> {
        return flow<ScanWifiNetworkPartialState> {
            /**
             * chạy trên dispatcher của pairing
             * */
            val pairing = namiPairing
            // The scan result comes from running RenameDeviceCoroutine2 (this pairing, null) as
            // the withContext block on the pairing's dispatcher. Emission resumes on the
            // collector's context afterwards.
            val result: ScanWifiNetworkResult =
                withContext(pairing.dispatcher, RenameDeviceCoroutine2(pairing, null))

            emit(
                ScanWifiNetworkPartialState.ScanWifiNetworksSuccess(
                    result.listWifiInfo,
                    result.isShowAddAnotherNetworkButton
                )
            )
        }
            .onStart {
                // Emitted before the scan starts, so progress shows while the withContext call
                // suspends.
                emit(ScanWifiNetworkPartialState.ScanningWifiNetworks)
            }.catch { throwable ->
                if (throwable is BleErrors || throwable is NamiBleException) {
                    emit(ScanWifiNetworkPartialState.BluetoothDisConnected)
                } else {
                    // Any non-BLE error becomes a failure. The message is always passed on, and
                    // error is null when the throwable is not a PairingError.
                    emit(
                        ScanWifiNetworkPartialState.ScanWifiNetworksFail(
                            errorMessage = throwable.message, error = throwable as? PairingError
                        )
                    )
                }
            }
    }

    /**
     * lấy bước pairing để quay về màn trước
     * */
    private fun back(): Flow<ScanWifiNetworkPartialState> {
        return flow {

            val pairingStep: NamiPairingStep = namiPairing.determineInitialStep()

            emit(ScanWifiNetworkPartialState.BackToPreviousScreen(pairingStep))
        }.onStart {
            // Unlike scan and save, back has no BLE branch, so every failure here, Bluetooth
            // errors included, is reported as HandleBackFail.
            emit(ScanWifiNetworkPartialState.BackingToPreviousScreen)
        }.catch { throwable ->
            emit(
                ScanWifiNetworkPartialState.HandleBackFail(throwable.message,
                    throwable as? PairingError)
            )
        }
    }

    /**
     * lưu wifi network đã chọn
     * */
    private fun saveWifiNetwork(wifiNetworkInfo: PairingWifiInfo): Flow<ScanWifiNetworkPartialState> {
        return flow {

            val pairing = namiPairing
            // Runs PairingWifiCoroutine with the chosen network on the pairing dispatcher. Its
            // three flags are passed on together with the selected ssid.
            val result: SavedWifiResult =
                withContext(pairing.dispatcher, PairingWifiCoroutine(wifiNetworkInfo, null, pairing))

            emit(
                ScanWifiNetworkPartialState.SavedWifiNetworkSuccess(
                    result.isShowConfirmUseSavedWifiPassword,
                    result.isShouldEnterWifiPassword,
                    result.isOpenWifiNetwork,
                    wifiNetworkInfo.ssid
                )
            )
        }.onStart {
            emit(ScanWifiNetworkPartialState.SavingWifiNetwork)
        }.catch { error ->
            if (error is BleErrors || error is NamiBleException) {
                emit(ScanWifiNetworkPartialState.BluetoothDisConnected)
            } else {
                emit(
                    ScanWifiNetworkPartialState.SavedWifiNetworkFail(
                        error.message,
                        error as? PairingError
                    )
                )
            }
        }
    }

    /**
     * handle biz cancelPairing, flow sẽ emit [ScanWifiNetworkPartialState.CancelingPairing] khi bắt đầu
     */
    private fun cancelPairing(): Flow<ScanWifiNetworkPartialState> {
        return flow {
            // The catch below also emits CanceledPairing, so a failing resetSession still ends in
            // the canceled state. Each cancel therefore emits CancelingPairing and then
            // CanceledPairing.
            namiPairing.resetSession()
            emit(ScanWifiNetworkPartialState.CanceledPairing)
        }.onStart {
            emit(ScanWifiNetworkPartialState.CancelingPairing)
        }.catch {
            emit(ScanWifiNetworkPartialState.CanceledPairing)
        }
    }

    private fun Flow<ScanWifiNetworkViewIntent>.toPartialState(): Flow<ScanWifiNetworkPartialState> {
        // flatMapLatest cancels the previous intent's flow when a new intent arrives. For example,
        // a Back sent mid-scan stops the scan flow, so its success or failure state is never
        // emitted.
        return this.flatMapLatest { viewIntent ->
            when (viewIntent) {
                is ScanWifiNetworkViewIntent.CancelPairing -> cancelPairing()
                is ScanWifiNetworkViewIntent.ScanWifiNetwork -> {
                    scanWifiNetworks()
                }

                is ScanWifiNetworkViewIntent.SaveWifiNetWork -> {
                    saveWifiNetwork(viewIntent.wifiInfo)
                }

                is ScanWifiNetworkViewIntent.Back -> back()
                is ScanWifiNetworkViewIntent.ConsumeEffect -> {
                    // Passes ConsumedEffect straight to the reducer without any pairing work.
                    flow { emit(ScanWifiNetworkPartialState.ConsumedEffect) }
                }
            }
        }
    }
}
