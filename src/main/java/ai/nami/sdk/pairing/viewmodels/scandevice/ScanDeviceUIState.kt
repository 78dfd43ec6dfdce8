/*
 * Immutable snapshot of the scan-device pairing screen, used as a NamiPairingUIState. Being a data
 * class, it is updated by copying with changed fields rather than by mutation.
 */
package ai.nami.sdk.pairing.viewmodels.scandevice

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingType
import ai.nami.sdk.pairing.viewmodels.base.NamiPairingUIState

/**
 * Nullable isEnabledBluetooth and isGrantedScanningPermission start as null, so null stays
 * distinct from false until a value is set. Other flags default to false, strings to empty,
 * productId to null, category to OTHERS and type to PAIRING.
 */
data class ScanDeviceUIState(
    val isLoading: Boolean = false,
    val isEnabledBluetooth: Boolean? = null,
    val isShouldRequestLocationService: Boolean = false,
    val deviceName: String = "",
    val isBluetoothDisconnected: Boolean = false,
    val isFoundDevice: Boolean = false,
    val isCanceledPairing: Boolean = false,
    val isCheckBluetoothComplete: Boolean = false,
    val isBackToScanQRCode: Boolean = false,
    val pairingError: PairingError? = null,
    val productId: Int? = null,
    val zoneName: String = "",
    val deviceCategory: DeviceCategory = DeviceCategory.OTHERS,
    val isScanningDevice: Boolean = false,
    val isGrantedScanningPermission: Boolean? = null,
    val isAskedForPermissions: Boolean = false,
    val isPromptedEnableBluetoothDialog: Boolean = false,
    val pairingType: PairingType = PairingType.PAIRING,
) : NamiPairingUIState
