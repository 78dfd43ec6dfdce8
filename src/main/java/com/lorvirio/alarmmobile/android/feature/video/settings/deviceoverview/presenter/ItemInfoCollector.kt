/*
 * Maps each upstream camera list item through the presenter into a device overview settings model
 * and forwards it downstream.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import kotlinx.coroutines.flow.FlowCollector
import app.overview.model.DeviceOverviewSettings

class ItemInfoCollector(private val collector: FlowCollector<DeviceOverviewSettings>, private val presenter: VideoSettingsDeviceOverviewPresenterImpl) : FlowCollector<SettingsCameraListItem> {
    override suspend fun emit(value: SettingsCameraListItem) {
        // Items are mapped and emitted one at a time, keeping upstream order.
        val result = presenter.mapSettings(value)
        collector.emit(result)
    }
}
