package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2

/**
 * Presenter for entering the password of a selected Wi-Fi network.
 */
interface EnterWifiPasswordPresenter : BaseInstallationPresenterV2 {

    /**
     * The name of the network the password is for.
     */
    fun getNetworkName(): String

    /**
     * Checks the password typed so far.
     */
    fun onPasswordInputChanged(password: String)

    /**
     * Connects to the network with the entered password.
     */
    fun setPassword(password: String)
}
