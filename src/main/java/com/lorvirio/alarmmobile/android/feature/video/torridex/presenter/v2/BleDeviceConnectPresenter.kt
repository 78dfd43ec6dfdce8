package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2

/**
 * Presenter for Bluetooth connecting
 */
interface BleDeviceConnectPresenter : BaseInstallationPresenterV2 {

    /**
     * Send Bluetooth connection
     */
    fun connectDevice()
}
