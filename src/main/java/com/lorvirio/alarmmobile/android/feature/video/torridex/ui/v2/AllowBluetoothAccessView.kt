package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2

/**
 * View for the screen that explains Bluetooth access before moving on to the BLE connection setup
 * page.
 */
interface AllowBluetoothAccessView : BaseInstallationViewV2 {

    /**
     * Shows the title of the screen and the main description
     *
     * @param title the title of the screen
     * @param mainDescription the main description of the screen
     */
    fun showTitleAndDescription(title: String, mainDescription: String)

    /**
     * Shows the next screen, BLE connect setup page
     *
     * @param uiState the UI state of the setup page
     */
    fun showConnectSetup(uiState: BleDeviceConnectionSetupPageUiState)
}
