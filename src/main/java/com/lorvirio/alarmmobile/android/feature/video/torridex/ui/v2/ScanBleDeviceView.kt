/*
 * Defines what the scan presenter can call on its screen: render a scan state, go to connection
 * setup or connect, and toggle the scan indicator.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2

internal interface ScanBleDeviceView : BaseInstallationViewV2 {
    fun renderScanState(uiState: BleScanDevicePageUiState)
    fun navigateToConnectionSetup(nextUiToDisplay: BleDeviceConnectionSetupPageUiState)
    fun navigateToConnect()
    fun showScanIndicator()
    fun hideScanIndicator()
}
