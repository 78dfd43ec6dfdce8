/*
 * Connecting and joining share started(), which puts the screen into loading and sets every
 * outcome flag and error from a previous attempt back to null. Each failure goes through failed(),
 * which stores the message and error and sets isSuccess to false. It then raises the one flag that
 * names the stage that failed: Wi-Fi, the Thread join or the Thread credential check. The two
 * success variants write the same fields, so the state alone does not show which path succeeded.
 * Bluetooth loss and cancellation set their own flags and leave the outcome fields alone.
 */
package ai.nami.sdk.pairing.viewmodels.pingpong

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingDeviceInfo
import ai.nami.sdk.pairing.model.PairingError

/**
 * One step of the connecting screen's state, as the view model's flows emit it; [reduce] folds it
 * into the state the screen shows.
 */
internal sealed interface PairingPingPongPartialState {
    fun reduce(state: PairingPingPongUIState): PairingPingPongUIState

    data object Connecting : PairingPingPongPartialState {
        override fun reduce(state: PairingPingPongUIState) = state.started()
    }

    data object JoiningThreadNetwork : PairingPingPongPartialState {
        override fun reduce(state: PairingPingPongUIState) = state.started()
    }

    data class PairingSuccess(
        val productId: Int?,
        val zoneName: String?,
        val deviceName: String?,
        val isWidar: Boolean,
        val placeId: Int,
        val listPairedDevices: List<PairingDeviceInfo>,
        val deviceCategory: DeviceCategory,
        val zoneId: Int,
        val roomId: Int
    ) : PairingPingPongPartialState {
        override fun reduce(state: PairingPingPongUIState) = state.copy(
            isLoading = false, isSuccess = true, productId = productId, zoneName = zoneName,
            deviceName = deviceName, isWidar = isWidar, placeId = placeId, listPairedDevices = listPairedDevices,
            deviceCategory = deviceCategory, zoneId = zoneId, roomId = roomId
        )
    }

    /**
     * Carries the same data as PairingSuccess with deviceName last, and its reduce writes the same
     * fields in the same way.
     */
    data class JoinThreadNetworkSuccess(
        val productId: Int?,
        val zoneName: String?,
        val isWidar: Boolean,
        val placeId: Int,
        val deviceCategory: DeviceCategory,
        val listPairedDevices: List<PairingDeviceInfo>,
        val zoneId: Int,
        val roomId: Int,
        val deviceName: String?
    ) : PairingPingPongPartialState {
        override fun reduce(state: PairingPingPongUIState) = state.copy(
            isLoading = false, isSuccess = true, productId = productId, zoneName = zoneName,
            deviceName = deviceName, isWidar = isWidar, placeId = placeId, listPairedDevices = listPairedDevices,
            deviceCategory = deviceCategory, zoneId = zoneId, roomId = roomId
        )
    }

    /**
     * The default null pairingError lets a caller report only a message, but failed() then writes
     * that null and overwrites any earlier error.
     */
    data class ConnectWifiFail(
        val errorMessage: String?,
        val pairingError: PairingError? = null
    ) : PairingPingPongPartialState {
        override fun reduce(state: PairingPingPongUIState) =
            state.failed(errorMessage, pairingError).copy(isConnectWifiFail = true)
    }

    /**
     * Both fields default to null, so JoinThreadNetworkFail() marks the join as failed with no
     * message and no error.
     */
    data class JoinThreadNetworkFail(
        val errorMessage: String? = null,
        val pairingError: PairingError? = null
    ) : PairingPingPongPartialState {
        override fun reduce(state: PairingPingPongUIState) =
            state.failed(errorMessage, pairingError).copy(isJoinedThreadNetworkFail = true)
    }

    data class CheckThreadCredentialFail(
        val errorMessage: String?,
        val pairingError: PairingError? = null
    ) : PairingPingPongPartialState {
        override fun reduce(state: PairingPingPongUIState) =
            state.failed(errorMessage, pairingError).copy(isCheckThreadFail = true)
    }

    /**
     * Leaves isSuccess and the stage flags as they were, so a disconnect after a failure keeps
     * that failure in the state next to isBluetoothDisconnected.
     */
    data object BluetoothDisconnected : PairingPingPongPartialState {
        override fun reduce(state: PairingPingPongUIState) = state.copy(isLoading = false, isBluetoothDisconnected = true)
    }

    data object CancelingPairing : PairingPingPongPartialState {
        override fun reduce(state: PairingPingPongUIState) = state.copy(isLoading = true)
    }

    data object CanceledPairing : PairingPingPongPartialState {
        override fun reduce(state: PairingPingPongUIState) = state.copy(isLoading = false, isCanceledPairing = true)
    }
}

/**
 * isSuccess goes to null rather than false, so a reader can tell "still running" apart from
 * "failed". The stage flags are reset as well, so a flag left true by a previous attempt does not
 * show that stage's error during the new one.
 */
private fun PairingPingPongUIState.started() = copy(
    isLoading = true, isSuccess = null, isConnectWifiFail = null, isCheckThreadFail = null,
    isJoinedThreadNetworkFail = null, pairingError = null, errorMessage = null
)

/**
 * Shared by the three failure variants; it sets no stage flag, and each caller adds its own flag
 * with a further copy.
 */
private fun PairingPingPongUIState.failed(errorMessage: String?, pairingError: PairingError?) =
    copy(isLoading = false, isSuccess = false, errorMessage = errorMessage, pairingError = pairingError)
