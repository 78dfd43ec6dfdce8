/*
 * Parcelable states for the BLE device scan page: scanning in progress, a received list of camera
 * scan results, or scan failure. Only the list state carries data, and nothing here separates an
 * empty list from a non-empty one.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import android.os.Parcelable
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.CameraScanResult
import kotlinx.parcelize.Parcelize

sealed class BleScanDevicePageUiState : Parcelable {
    @Parcelize
    object ScanningForDevices : BleScanDevicePageUiState()

    @Parcelize
    class BleScannedDeviceListReceived(val scannedDeviceList: List<CameraScanResult>) :
        BleScanDevicePageUiState()

    @Parcelize
    object OnScanningFailed : BleScanDevicePageUiState()
}
