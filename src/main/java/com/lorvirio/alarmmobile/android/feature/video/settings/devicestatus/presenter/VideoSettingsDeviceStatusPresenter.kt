/*
 * Contract for the device status screen's presenter: it drives a `VideoSettingsDeviceStatusView`
 * through `DeviceActions2`, and it handles the history sheet's learn-more action as an
 * `ItemActionListener`.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.presenter

import com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.view.VideoSettingsDeviceStatusView
import device.DeviceActions2
import app.mvp.BasePresenter
import app.obtavia.ui.ItemActionListener

interface VideoSettingsDeviceStatusPresenter : BasePresenter<VideoSettingsDeviceStatusView, DeviceActions2>,
    ItemActionListener {
    fun onHistoryInfoClicked()
    fun refreshDeviceStatus()
}
