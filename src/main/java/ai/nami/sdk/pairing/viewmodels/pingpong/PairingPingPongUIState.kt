/*
 * Bundles everything the ping-pong pairing screen shows into one data class: result and failure
 * flags, the error, the device's name and placement, and the devices already paired.
 */
package ai.nami.sdk.pairing.viewmodels.pingpong

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingDeviceInfo
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.viewmodels.base.NamiPairingUIState

data class PairingPingPongUIState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean? = null,
    val isConnectWifiFail: Boolean? = null,
    val isCheckThreadFail: Boolean? = null,
    val isJoinedThreadNetworkFail: Boolean? = null,
    val isCanceledPairing: Boolean = false,
    val isBluetoothDisconnected: Boolean = false,
    val productId: Int? = null,

    val pairingError: PairingError? = null,
    var errorMessage: String? = null,

    val deviceName: String? = null,
    val isWidar: Boolean = false,
    val placeId: Int = 0,
    val zoneName: String? = null,
    val zoneId: Int = 0,
    val roomId: Int = 0,
    val deviceCategory: DeviceCategory = DeviceCategory.OTHERS,

    val listPairedDevices: List<PairingDeviceInfo> = emptyList()
) : NamiPairingUIState
