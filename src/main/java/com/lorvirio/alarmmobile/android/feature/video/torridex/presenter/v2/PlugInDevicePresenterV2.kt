package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2

/**
 * Plug in device v2
 */
interface PlugInDevicePresenterV2 : BaseInstallationPresenterV2 {

    /**
     * On plugging in the device
     */
    fun onDevicePluggedIn()

}
