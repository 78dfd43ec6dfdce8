/*
 * Besides progress and result steps, this screen tracks Bluetooth and permission setup: whether
 * Bluetooth is on, whether the scanning permission was granted or requested, and whether the
 * enable dialog was shown. Scanning uses isScanningDevice, while isLoading serves only the back
 * and cancel paths. ResetState turns the one-shot flags isFoundDevice and isBluetoothDisconnected
 * back off, so a later found device or disconnect sets them again. Every step keeps the fields it
 * does not name.
 */
package ai.nami.sdk.pairing.viewmodels.scandevice

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingType

/**
 * One step of the scan device screen's state, as the view model's flows emit it; [reduce] folds
 * it into the state the screen shows.
 */
internal sealed interface ScanDevicePartialState {
    fun reduce(state: ScanDeviceUIState): ScanDeviceUIState

    /**
     * Returns the same state object, so applying it changes nothing.
     */
    data object None : ScanDevicePartialState {
        override fun reduce(state: ScanDeviceUIState) = state
    }

    data class ResetState(val type: ScanDeviceResetType) : ScanDevicePartialState {
        /**
         * Each reset type clears only its own flag; for example, ResetState(FoundDevice) sets
         * isFoundDevice to false and leaves isBluetoothDisconnected as it was.
         */
        override fun reduce(state: ScanDeviceUIState) = when (type) {
            ScanDeviceResetType.BluetoothDisconnected -> state.copy(isBluetoothDisconnected = false)
            ScanDeviceResetType.FoundDevice -> state.copy(isFoundDevice = false)
        }
    }

    data class EnableBluetooth(val isEnabled: Boolean) : ScanDevicePartialState {
        override fun reduce(state: ScanDeviceUIState) = state.copy(isEnabledBluetooth = isEnabled)
    }

    data class ScanningPermissionResultReceived(val isGranted: Boolean) : ScanDevicePartialState {
        override fun reduce(state: ScanDeviceUIState) = state.copy(isGrantedScanningPermission = isGranted)
    }

    data class PermissionRequestStatus(val isRequestSent: Boolean) : ScanDevicePartialState {
        override fun reduce(state: ScanDeviceUIState) = state.copy(isAskedForPermissions = isRequestSent)
    }

    data object PromptedEnableBluetoothDialog : ScanDevicePartialState {
        override fun reduce(state: ScanDeviceUIState) = state.copy(isPromptedEnableBluetoothDialog = true)
    }

    data object BackingToScanQRCode : ScanDevicePartialState {
        override fun reduce(state: ScanDeviceUIState) = state.copy(isLoading = true)
    }

    data object BackToScanQRCode : ScanDevicePartialState {
        override fun reduce(state: ScanDeviceUIState) = state.copy(isLoading = false, isBackToScanQRCode = true)
    }

    data object CancelingPairing : ScanDevicePartialState {
        override fun reduce(state: ScanDeviceUIState) = state.copy(isLoading = true)
    }

    data object CanceledPairing : ScanDevicePartialState {
        override fun reduce(state: ScanDeviceUIState) = state.copy(isLoading = false, isCanceledPairing = true)
    }

    /**
     * Marks the Bluetooth check as running; CheckedBluetooth sets isCheckBluetoothComplete back to
     * true.
     */
    data object CheckingBluetooth : ScanDevicePartialState {
        override fun reduce(state: ScanDeviceUIState) = state.copy(isCheckBluetoothComplete = false)
    }

    /** A permission not known to be granted leaves the screen's own permission result as it was. */
    data class CheckedBluetooth(
        val isEnabledBluetooth: Boolean,
        val isBluetoothPermissionGranted: Boolean
    ) : ScanDevicePartialState {
        /**
         * For example, with isBluetoothPermissionGranted false and a stored
         * isGrantedScanningPermission of true, the result stays true. This step can raise the
         * grant but never withdraw it.
         */
        override fun reduce(state: ScanDeviceUIState) = state.copy(
            isEnabledBluetooth = isEnabledBluetooth,
            isGrantedScanningPermission = if (isBluetoothPermissionGranted) true else state.isGrantedScanningPermission,
            isCheckBluetoothComplete = true
        )
    }

    /**
     * Clears the previous error, so a failed scan's error does not stay up while the new scan
     * runs.
     */
    data object ScanningDevice : ScanDevicePartialState {
        override fun reduce(state: ScanDeviceUIState) = state.copy(isScanningDevice = true, pairingError = null)
    }

    data class ScanDeviceSuccess(
        val deviceName: String,
        val productId: Int?,
        val zoneName: String,
        val deviceCategory: DeviceCategory,
        val pairingType: PairingType
    ) : ScanDevicePartialState {
        /**
         * Raises isFoundDevice, which stays true until ResetState(FoundDevice) clears it.
         */
        override fun reduce(state: ScanDeviceUIState) = state.copy(
            isScanningDevice = false,
            isFoundDevice = true,
            deviceName = deviceName,
            productId = productId,
            zoneName = zoneName,
            deviceCategory = deviceCategory,
            pairingType = pairingType
        )
    }

    data object BluetoothDisConnected : ScanDevicePartialState {
        override fun reduce(state: ScanDeviceUIState) = state.copy(isScanningDevice = false, isBluetoothDisconnected = true)
    }

    /**
     * error is not nullable here, so a scan failure always leaves a pairingError in the state.
     */
    data class ScanDeviceFail(val error: PairingError) : ScanDevicePartialState {
        override fun reduce(state: ScanDeviceUIState) = state.copy(isScanningDevice = false, pairingError = error)
    }
}
