/*
 * Immutable snapshot of the rename-device pairing screen, typed as a NamiPairingUIState so the
 * shared pairing view-model base can carry it; being a data class, a new state is made with
 * copy().
 */
package ai.nami.sdk.pairing.viewmodels.renamedevice

import ai.nami.sdk.common.NamiDeviceType
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.viewmodels.base.NamiPairingUIState

/**
 * Every field has a default, so an empty constructor gives an idle state: not loading, empty name,
 * no error, OTHERS category.
 */
data class RenameDeviceUIState(
    val isLoading: Boolean = false,
    val isFirstDevice: Boolean = false,
    val deviceName: String = "",
    val namiDeviceType: NamiDeviceType? = null,
    val errorMessage: String? = null,
    val isBluetoothDisconnected: Boolean = false,
    val isCanceledPairing: Boolean = false,
    val pairingError: PairingError? = null,
    val isBackToScanQRCode: Boolean = false,
    val deviceCategory: DeviceCategory = DeviceCategory.OTHERS,
    val isValidateDefaultName: Boolean = false,
    val isRenaming: Boolean = false,
) : NamiPairingUIState
