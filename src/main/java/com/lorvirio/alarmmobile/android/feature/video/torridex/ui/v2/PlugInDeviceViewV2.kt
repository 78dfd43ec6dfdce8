package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2

/**
 * Screen for the user to plug in the device.
 */
interface PlugInDeviceViewV2 : BaseInstallationViewV2 {

    /**
     * Open the next screen, Status LED verification
     */
    fun openVerifyStatusLed()
}
