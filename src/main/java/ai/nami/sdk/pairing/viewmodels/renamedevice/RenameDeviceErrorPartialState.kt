/*
 * Retrying the Thread network scan from this error screen runs as a pair of steps: the retry step
 * sets isLoading and clears pairingError, and the success or failure step clears isLoading again.
 * Success writes the device details that later steps of the flow read, and failure stores the new
 * error. Bluetooth loss and cancellation raise their own flags, and every step keeps the fields it
 * does not name.
 */
package ai.nami.sdk.pairing.viewmodels.renamedevice

import ai.nami.sdk.common.NamiDeviceType
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingError

/**
 * One step of the rename error screen's state, as the view model's flows emit it; [reduce] folds
 * it into the state the screen shows.
 */
internal sealed interface RenameDeviceErrorPartialState {
    fun reduce(state: RenameDeviceErrorUIState): RenameDeviceErrorUIState

    data object RetryScanningThreadNetwork : RenameDeviceErrorPartialState {
        override fun reduce(state: RenameDeviceErrorUIState) = state.copy(isLoading = true, pairingError = null)
    }

    data class RetryScanningThreadNetworkSuccess(
        val deviceName: String,
        val namiDeviceType: NamiDeviceType,
        val isFirstDevice: Boolean,
        val deviceCategory: DeviceCategory
    ) : RenameDeviceErrorPartialState {
        /**
         * pairingError is left unchanged here; RetryScanningThreadNetwork has already set it to
         * null.
         */
        override fun reduce(state: RenameDeviceErrorUIState) = state.copy(
            isLoading = false,
            deviceName = deviceName,
            namiDeviceType = namiDeviceType,
            isFirstDevice = isFirstDevice,
            deviceCategory = deviceCategory
        )
    }

    data class RetryScanningThreadNetworkFail(val pairingError: PairingError?) : RenameDeviceErrorPartialState {
        /**
         * A null error keeps pairingError null, so the state shows the retry ending with no error
         * to report.
         */
        override fun reduce(state: RenameDeviceErrorUIState) = state.copy(isLoading = false, pairingError = pairingError)
    }

    data object BluetoothDisconnected : RenameDeviceErrorPartialState {
        override fun reduce(state: RenameDeviceErrorUIState) = state.copy(isLoading = false, isBluetoothDisconnected = true)
    }

    data object CancelingPairing : RenameDeviceErrorPartialState {
        override fun reduce(state: RenameDeviceErrorUIState) = state.copy(isLoading = true)
    }

    data object CanceledPairing : RenameDeviceErrorPartialState {
        override fun reduce(state: RenameDeviceErrorUIState) = state.copy(isLoading = false, isCanceled = true)
    }
}
