/*
 * Calls the device status presenter makes on its screen: replace the network, status or history
 * section, open the history info sheet, or open a help page by URL.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.presenter.VideoSettingsDeviceStatusPresenter
import devicenetwork.DeviceConnection
import device.status.DeviceStatusHistoryState
import device.status.LastUpdateState

interface VideoSettingsDeviceStatusView : MvpView<VideoSettingsDeviceStatusPresenter> {
    fun showNetworkInfo(value: DeviceConnection)
    fun showDeviceStatus(deviceId: Int, value: LastUpdateState)
    fun showHistory(value: DeviceStatusHistoryState)
    fun showHistoryInfoSheet()
    fun openHelpUrl(url: String)
}
