/*
 * Holds the screen state for the rename-device error view. Every field has a default, so the
 * no-argument constructor gives a state that is not loading, not canceled and has no error.
 */
package ai.nami.sdk.pairing.viewmodels.renamedevice

import ai.nami.sdk.common.NamiDeviceType
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.viewmodels.base.NamiPairingUIState

data class RenameDeviceErrorUIState(
    val isCanceled: Boolean = false,
    val isBluetoothDisconnected: Boolean = false,
    val pairingError: PairingError? = null,
    val isLoading: Boolean = false,
    val isFirstDevice: Boolean = false,
    val deviceName: String = "",
    val namiDeviceType: NamiDeviceType? = null,
    val deviceCategory: DeviceCategory = DeviceCategory.OTHERS
) : NamiPairingUIState
