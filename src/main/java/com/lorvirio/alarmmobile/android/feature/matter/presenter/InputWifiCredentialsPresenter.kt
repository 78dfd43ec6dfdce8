/*
 * Declares the calls a Wi-Fi credentials screen makes on its presenter: cancelling, reporting SSID
 * and password edits, and submitting both values together.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2

interface InputWifiCredentialsPresenter : BaseInstallationPresenterV2 {

    fun onCancel()

    fun onSsidChanged(ssid: String)

    fun onPasswordChanged(password: String)

    fun submitCredentials(ssid: String, password: String)

}
