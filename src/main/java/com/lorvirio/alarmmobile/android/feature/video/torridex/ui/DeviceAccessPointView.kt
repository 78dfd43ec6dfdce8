/*
 * Declares the calls a DeviceAccessPointPresenter makes on its screen: switching from loading to
 * content, Wi-Fi binding, instruction text, and opening Wi-Fi settings, the panel or the next
 * installation step.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PrerequisiteInstallationInfoWrapper
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.DeviceAccessPointPresenter

interface DeviceAccessPointView: DraleRoView<DeviceAccessPointPresenter> {
    fun showProgress()
    fun enableWifiManager()
    fun disableWifiManager()
    fun showWifiName(wifiName: String)
    fun showSerialNumberInstructions()
    fun showChimeInstructions(chimeInstruction: String)
    fun openWifiSettings()
    fun launchWifiSettingsPanel()
    fun openSendInstallationCommands(installationInfo: PrerequisiteInstallationInfoWrapper?)
}
