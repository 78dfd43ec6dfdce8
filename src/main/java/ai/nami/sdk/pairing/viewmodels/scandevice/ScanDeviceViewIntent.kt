/*
 * Inputs the scan-device screen sends to its view model. They form a sealed set, so a when over
 * them can be exhaustive.
 */
package ai.nami.sdk.pairing.viewmodels.scandevice

import ai.nami.sdk.pairing.viewmodels.base.NamiPairingViewIntent

sealed interface ScanDeviceViewIntent: NamiPairingViewIntent {
    object CheckBluetooth : ScanDeviceViewIntent
    object ScanDevice : ScanDeviceViewIntent
    object CancelPairing : ScanDeviceViewIntent
    object BackToScanQRCode : ScanDeviceViewIntent
    /**
     * Carries the on or off result as a value rather than as a separate object.
     */
    data class EnableBluetooth(val isEnabled: Boolean): ScanDeviceViewIntent
    /**
     * Names which ScanDeviceResetType kind to reset.
     */
    data class ResetState(val type: ScanDeviceResetType): ScanDeviceViewIntent
    data class UpdateScanningPermissionResult(val isGranted: Boolean): ScanDeviceViewIntent
    data class UpdatePermissionRequestStatus(val isRequestSent: Boolean): ScanDeviceViewIntent
    data object PromptedEnableBluetoothDialog: ScanDeviceViewIntent
}
