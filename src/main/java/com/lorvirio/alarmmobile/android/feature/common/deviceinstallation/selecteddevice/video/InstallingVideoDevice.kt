package com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.video

import app.jallenix.wizard.ConnectionMode
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera

/**
 * A camera being added through the video installation wizard: the shared installing camera that
 * its steps fill in, the MAC it was found under, and how it connects.
 */
interface InstallingVideoDevice : CurrentlySelectedDevice {

    /** The camera the wizard is installing; every step writes into the same object. */
    val currentInstallingCamera: SharedInstallingCamera

    /** True when the wizard re-runs the setup of a camera that is already installed. */
    val isRecoveryMode: Boolean

    /** The camera's MAC address once a scan or the user has given it. */
    var identifier: String

    /** Set when a Bluetooth setup gave up and the camera is set up through its access point. */
    var isFallenBackToApInstallation: Boolean

    fun setInstallationMode(mode: ConnectionMode)
}
