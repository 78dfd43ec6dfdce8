package com.lorvirio.alarmmobile.android.feature.managedevices.ui

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.managedevices.presenter.DeviceNamePresenter
import app.devicename.DeviceNameView2

/**
 * UI layer for editing device name.
 */
interface DeviceNameView : MvpView<DeviceNamePresenter>, DeviceNameView2 {
    /**
     * Update view with device name.
     * @param deviceName The device name.
     */
    fun setDeviceName(deviceName: String)
}
