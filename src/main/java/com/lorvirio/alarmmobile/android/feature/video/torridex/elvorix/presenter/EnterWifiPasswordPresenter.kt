package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2

/**
 * Presenter for entering the password of a selected Wi-Fi network.
 */
interface EnterWifiPasswordPresenter : BaseInstallationPresenterV2 {

    /**
     * Current password value
     */
    var password: String

    fun submitPassword(password: String)
}
