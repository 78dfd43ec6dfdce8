/*
 * Holds the screen state for a failed Thread credential check: cancel, disconnect and error flags,
 * loading and success status, and the device and location being paired.
 */
package ai.nami.sdk.pairing.viewmodels.pingpong

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingDeviceInfo
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.viewmodels.base.NamiPairingUIState

/**
 * Every field has a default, so the no-argument constructor gives a blank idle state; errorMessage
 * is the only var, so it can change in place without copy().
 */
data class CheckThreadCredentialErrorUIState(
    val isCanceled: Boolean = false,
    val isBluetoothDisconnected: Boolean = false,
    val pairingError: PairingError? = null,
    var errorMessage: String? = null,
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val productId: Int? = null,
    val deviceName: String? = null,
    val isWidar: Boolean = false,
    val placeId: Int = 0,
    val zoneName: String? = null,
    val zoneId: Int = 0,
    val roomId: Int = 0,
    val deviceCategory: DeviceCategory = DeviceCategory.OTHERS,
    val listPairedDevices: List<PairingDeviceInfo> = emptyList()
) : NamiPairingUIState
