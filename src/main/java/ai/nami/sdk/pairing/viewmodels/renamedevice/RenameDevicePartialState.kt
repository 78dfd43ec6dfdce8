/*
 * Three flows feed the rename screen: going back to the QR scan, cancelling pairing, and checking
 * and then applying a device name. The back and cancel paths each set isLoading first, then clear
 * it when they raise their result flag. Name checks use isLoading, but the rename itself uses the
 * separate isRenaming flag, so a check and a rename show progress independently. Every step keeps
 * the fields it does not name.
 */
package ai.nami.sdk.pairing.viewmodels.renamedevice

import ai.nami.sdk.common.NamiDeviceType
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingError

/**
 * One step of the rename device screen's state, as the view model's flows emit it; [reduce] folds
 * it into the state the screen shows.
 */
internal sealed interface RenameDevicePartialState {
    fun reduce(state: RenameDeviceUIState): RenameDeviceUIState

    data object BackingToScanQRCode : RenameDevicePartialState {
        override fun reduce(state: RenameDeviceUIState) = state.copy(isLoading = true)
    }

    data object BackToScanQRCode : RenameDevicePartialState {
        override fun reduce(state: RenameDeviceUIState) = state.copy(isLoading = false, isBackToScanQRCode = true)
    }

    data object CancelingPairing : RenameDevicePartialState {
        override fun reduce(state: RenameDeviceUIState) = state.copy(isLoading = true)
    }

    data object CanceledPairing : RenameDevicePartialState {
        override fun reduce(state: RenameDeviceUIState) = state.copy(isLoading = false, isCanceledPairing = true)
    }

    /**
     * Differs from CheckingDefaultName only in isValidateDefaultName being false. That flag stays
     * set until the next check begins, because neither result step touches it.
     */
    data class CheckingDeviceName(val deviceName: String) : RenameDevicePartialState {
        override fun reduce(state: RenameDeviceUIState) =
            state.copy(isLoading = true, deviceName = deviceName, isValidateDefaultName = false, pairingError = null)
    }

    data class CheckingDefaultName(val deviceName: String) : RenameDevicePartialState {
        override fun reduce(state: RenameDeviceUIState) =
            state.copy(isLoading = true, deviceName = deviceName, isValidateDefaultName = true, pairingError = null)
    }

    /**
     * Clears only errorMessage; pairingError was already cleared when the check began.
     */
    data object CheckDeviceNameSuccess : RenameDevicePartialState {
        override fun reduce(state: RenameDeviceUIState) = state.copy(isLoading = false, errorMessage = null)
    }

    /**
     * exception is stored as pairingError, and errorMessage keeps whatever an earlier rename
     * failure left.
     */
    data class CheckDeviceNameFail(val exception: PairingError?) : RenameDevicePartialState {
        override fun reduce(state: RenameDeviceUIState) = state.copy(isLoading = false, pairingError = exception)
    }

    /**
     * isLoading is not set here, so the rename shows its progress through isRenaming alone.
     */
    data class RenamingDevice(val deviceName: String) : RenameDevicePartialState {
        override fun reduce(state: RenameDeviceUIState) =
            state.copy(isRenaming = true, deviceName = deviceName, errorMessage = null, pairingError = null)
    }

    data class RenamedDeviceSuccess(
        val deviceName: String,
        val type: NamiDeviceType,
        val isFirstDevice: Boolean,
        val deviceCategory: DeviceCategory
    ) : RenameDevicePartialState {
        /**
         * The name from the result replaces the one stored when the rename began; isLoading,
         * errorMessage and pairingError are left as they were.
         */
        override fun reduce(state: RenameDeviceUIState) = state.copy(
            isRenaming = false,
            deviceName = deviceName,
            namiDeviceType = type,
            isFirstDevice = isFirstDevice,
            deviceCategory = deviceCategory
        )
    }

    /**
     * Clears both isLoading and isRenaming, so this step ends either a name check or a rename that
     * is in progress.
     */
    data class RenamedDeviceFail(val error: String?, val exception: PairingError?) : RenameDevicePartialState {
        override fun reduce(state: RenameDeviceUIState) =
            state.copy(isLoading = false, isRenaming = false, errorMessage = error, pairingError = exception)
    }

    data object BluetoothDisconnected : RenameDevicePartialState {
        /**
         * Clears both progress flags, so a disconnect during a check or a rename also ends its
         * spinner.
         */
        override fun reduce(state: RenameDeviceUIState) =
            state.copy(isLoading = false, isRenaming = false, isBluetoothDisconnected = true)
    }
}
