/*
 * Presenter contract over DeviceNameView and DeviceSettingsApi whose one added call saves an
 * edited device name.
 */
package com.lorvirio.alarmmobile.android.feature.managedevices.presenter

import com.lorvirio.alarmmobile.android.feature.managedevices.ui.DeviceNameView
import devicesettings.DeviceSettingsApi
import app.mvp.BasePresenter

interface DeviceNamePresenter : BasePresenter<DeviceNameView, DeviceSettingsApi> {
    fun saveDeviceName(currDeviceName: String)
}
