package com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice

import app.resources2.StringResources
import kotlinx.parcelize.Parcelize

/**
 * The selected device of a setup screen opened without one: it has no model, image or exit
 * destination, keeps no name and has no installation to cancel. Its titles are the generic
 * add-devices title that the video device uses.
 */
@Parcelize
class DummySelectedDevice : CurrentlySelectedDevice {

    override fun getModelName(): String = ""

    override fun getImageUrl(): String = ""

    override fun getTitleResource(): Int = StringResources.camera_installations_add_devices_title

    override fun getMenuResource(): Int = StringResources.camera_installations_add_devices_title

    override fun setDeviceName(deviceName: String) {}

    override fun getExitDestination(): String = ""

    override fun cancelInstallation() {}
}
