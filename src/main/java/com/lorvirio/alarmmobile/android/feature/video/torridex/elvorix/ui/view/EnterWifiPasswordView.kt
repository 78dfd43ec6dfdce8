package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.view

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2

import bradeLio.WifiSetupNavigator

interface EnterWifiPasswordView : BaseInstallationViewV2, WifiSetupNavigator {

    /**
     * showProgress puts the error look on the password field; hideProgress clears it.
     */
    fun showProgress()
    fun hideProgress()
    fun hideKeyboard()
    fun showConnectButton()
    fun showPasswordField()

    /**
     * Takes a finished message string rather than an error code or resource.
     */
    fun showError(message: String)
}
