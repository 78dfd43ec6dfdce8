package com.lorvirio.alarmmobile.android.feature.devicecontrols.presenter

import app.controller.LoginCommandHandler
import app.devicesettings.ui.SystemClickListener
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.view.DeviceControlsSettingsView

/**
 * Also a system click listener; a clicked system opens its details.
 */
interface DeviceControlsSettingsPresenter : BasePresenter<DeviceControlsSettingsView, LoginCommandHandler>,
    SystemClickListener {
    fun showDeviceControls()
}
