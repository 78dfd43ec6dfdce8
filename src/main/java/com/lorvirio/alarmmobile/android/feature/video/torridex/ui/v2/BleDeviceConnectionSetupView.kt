/*
 * Contract a presenter uses to drive the BLE connection setup screen. It extends the base
 * installation view with calls to show loading, device info, a URL, an error or a page state.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingVideoDeviceInfo

interface BleDeviceConnectionSetupView : BaseInstallationViewV2 {
    fun showLoading()
    fun showDeviceInfo(videoDeviceInfo: InstallingVideoDeviceInfo)
    fun showUrl(url: String)
    fun showError()
    fun showUiState(uiState: BleDeviceConnectionSetupPageUiState)
}
