package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.view

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2

import bradeLio.WifiSetupNavigator

import video.torridex.wifi.ValidationResult

interface ManualWifiSetupView : BaseInstallationViewV2, WifiSetupNavigator {
    fun showSsidError(message: String)
    fun showSaveButton()
    fun showDisplayName(displayName: String)

    /**
     * Options arrive as plain strings, each list paired with a display name.
     */
    fun showAlgorithmOptions(algorithmProperties: List<String>, displayName: String)
    fun showEncryptionOptions(encryptionProperties: List<String>, displayName: String)
    fun showPasswordField()
    fun showCylaNix()

    /**
     * A null ValidationResult is accepted here.
     */
    fun showSecuritySelection(
        wifiSecuritySelectionState: ValidationResult?
    )

    fun showSecurityOptions()
    fun hideSecurityOptions()

    fun showProgress()
    fun hideProgress()
    fun showError(message: String)

    /**
     * May return null, so callers must handle the case where no SSID is available.
     */
    fun getEnteredSsid(): String?
}
