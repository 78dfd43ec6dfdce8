package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2
import matter.wizard.MatterWizardProvider

/**
 * Interface representing a view that prompts the user to input wifi credentials.
 */
interface InputWifiCredentialsView : BaseInstallationViewV2, MatterWizardProvider {
    /**
     * Will show a password error.
     */
    fun showPasswordError()

    /**
     * Will show an SSID error.
     */
    fun showSsidError()

    /**
     * Will show the given [ssid] and [password].
     */
    fun showCredentials(ssid: String, password: String)

    /**
     * Will show the wifi help.
     */
    fun showWifiHelp()

    /**
     * Returns the SSID.
     */
    fun getSsid(): String?

    /**
     * Will clear the current credentials.
     */
    fun clearCredentials()

    /**
     * Returns the password.
     */
    fun getPassword(): String?

    /**
     * Will display the next step.
     */
    fun showNextStep()

    /**
     * Will enable the action based on the boolean [isEnabled].
     */
    fun setActionEnabled(isEnabled: Boolean)
}
