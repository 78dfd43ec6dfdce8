/*
 * Lists the calls the LED-status presenter makes to move on: the reference guide, BLE setup with
 * its page state, or Bluetooth access.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2

interface VerifyStatusLedViewV2 : BaseInstallationViewV2 {
    fun showReferenceGuide()
    fun showBleConnectionSetup(uiState: BleDeviceConnectionSetupPageUiState)
    fun showAllowBluetoothAccess()
}
