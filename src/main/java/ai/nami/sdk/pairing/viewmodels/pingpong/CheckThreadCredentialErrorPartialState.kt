/*
 * Each variant rewrites only the fields it names through copy and keeps every other field of the
 * incoming state, so applying these steps in order builds the screen state one event at a time.
 * The retry and cancel steps come in pairs: the in-progress step sets isLoading, and a later
 * success, failure or cancellation step clears it. A retry clears the previous error and success
 * flag first, so a failure from an earlier attempt does not stay up while the next attempt runs.
 */
package ai.nami.sdk.pairing.viewmodels.pingpong

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingDeviceInfo
import ai.nami.sdk.pairing.model.PairingError

/**
 * One step of the Thread credential error screen's state, as the view model's flows emit it;
 * [reduce] folds it into the state the screen shows.
 */
internal sealed interface CheckThreadCredentialErrorPartialState {
    fun reduce(state: CheckThreadCredentialErrorUIState): CheckThreadCredentialErrorUIState

    /**
     * Resets isSuccess to false and drops both error fields, so only the spinner shows while the
     * retry runs; isBluetoothDisconnected and isCanceled stay as they were.
     */
    data object RetryingCheckingThreadCredential : CheckThreadCredentialErrorPartialState {
        override fun reduce(state: CheckThreadCredentialErrorUIState) =
            state.copy(isLoading = true, isSuccess = false, pairingError = null, errorMessage = null)
    }

    data class ReTryCheckingThreadCredentialSuccess(
        val pingProductId: Int?,
        val zoneName: String?,
        val deviceName: String?,
        val isWidar: Boolean,
        val placeId: Int,
        val listExistingDevices: List<PairingDeviceInfo>,
        val deviceCategory: DeviceCategory,
        val zoneId: Int,
        val roomId: Int
    ) : CheckThreadCredentialErrorPartialState {
        /**
         * Copies the result of the retried check into the screen state: pingProductId goes to
         * productId and listExistingDevices goes to listPairedDevices. The error fields are left
         * as they are, because RetryingCheckingThreadCredential clears them before a retry.
         */
        override fun reduce(state: CheckThreadCredentialErrorUIState) = state.copy(
            isLoading = false, isSuccess = true, productId = pingProductId, zoneName = zoneName,
            deviceName = deviceName, isWidar = isWidar, placeId = placeId, listPairedDevices = listExistingDevices,
            deviceCategory = deviceCategory, zoneId = zoneId, roomId = roomId
        )
    }

    data class ReTryCheckingThreadCredentialFail(val pairingError: PairingError?) : CheckThreadCredentialErrorPartialState {
        /**
         * errorMessage is taken from the error itself, so a null pairingError clears both fields
         * and leaves a failed state with no message to show.
         */
        override fun reduce(state: CheckThreadCredentialErrorUIState) =
            state.copy(isLoading = false, isSuccess = false, pairingError = pairingError, errorMessage = pairingError?.message)
    }

    data object BluetoothDisconnected : CheckThreadCredentialErrorPartialState {
        override fun reduce(state: CheckThreadCredentialErrorUIState) = state.copy(isLoading = false, isBluetoothDisconnected = true)
    }

    data object CancelingPairing : CheckThreadCredentialErrorPartialState {
        override fun reduce(state: CheckThreadCredentialErrorUIState) = state.copy(isLoading = true)
    }

    data object CanceledPairing : CheckThreadCredentialErrorPartialState {
        override fun reduce(state: CheckThreadCredentialErrorUIState) = state.copy(isLoading = false, isCanceled = true)
    }
}
