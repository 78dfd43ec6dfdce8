/*
 * Actions the rename-device screen sends to its view model, closed to these four kinds.
 */
package ai.nami.sdk.pairing.viewmodels.renamedevice

import ai.nami.sdk.pairing.viewmodels.base.NamiPairingViewIntent

sealed interface RenameDeviceViewIntent : NamiPairingViewIntent {
    /**
     * isDefaultName defaults to false when not given.
     */
    data class CheckDeviceName(val deviceName: String, val isDefaultName: Boolean = false) : RenameDeviceViewIntent
    data class Rename(val deviceName: String) : RenameDeviceViewIntent
    /**
     * Payload-free actions are singletons.
     */
    object BackToScanQRCode : RenameDeviceViewIntent
    object CancelPairing : RenameDeviceViewIntent
}
