package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import kotlinx.coroutines.flow.FlowCollector
import device.status.LastUpdateState

class SettingsItemCollector(private val collector: FlowCollector<LastUpdateState>, private val presenter: VideoSettingsDeviceOverviewPresenterImpl) : FlowCollector<SettingsCameraListItem> {
    override suspend fun emit(value: SettingsCameraListItem) {
        // The emitted item only triggers the update; the status is loaded for the presenter's current device.
        val result = presenter.loadDeviceStatusFor(presenter.currentDevice)
        // This emit suspends the wrapped flow, so triggers are handled one at a time and in order.
        collector.emit(result)
    }
}
