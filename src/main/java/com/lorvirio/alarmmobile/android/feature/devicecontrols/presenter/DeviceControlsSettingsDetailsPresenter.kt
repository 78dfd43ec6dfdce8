/*
 * Presenter contract for one system's device controls settings, which also serves as the row
 * delegate that reads and writes the enabled state of each category.
 */
package com.lorvirio.alarmmobile.android.feature.devicecontrols.presenter

import app.devicesettings.ui.AlarmRowDelegate
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.view.DeviceControlsSettingsDetailsView
import devicecontrols.DeviceControlsApi

interface DeviceControlsSettingsDetailsPresenter : BasePresenter<DeviceControlsSettingsDetailsView, DeviceControlsApi>, AlarmRowDelegate {
    fun showDeviceControls()
    fun refreshTogglePanel()
    fun toggleDeviceControls()
}
