/*
 * Adds to the naming screen the one call that opens the installation instructions.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.NameDeviceView

interface NameVideoDeviceView : NameDeviceView {
    fun navigateToInstructions()
}
