/*
 * Lists the calls a presenter can make on the Bluetooth installation step screen: moving to the
 * next step, opening a help page or connection setup, reading three Bluetooth checks and showing a
 * step model.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.BleInstallationStepUiModel
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallationStep
import app.screen2.ScreenId

interface DraleRoInstructionsView : BaseInstallationViewV2 {
    fun navigateToNextStep(nextInstallationStep: InstallationStep, macAddress: String)
    fun openWebView(webViewItemEnum: ScreenId)
    fun showConnectionSetup(uiState: BleDeviceConnectionSetupPageUiState, macAddress: String)
    fun isCancelable(): Boolean
    fun isBusy(): Boolean
    fun isReadyToProceed(): Boolean
    fun showUiState(uiState: BleInstallationStepUiModel)
}
