/*
 * Converts each upstream camera list item into device details using the presenter's mapping and
 * emits the result downstream.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import app.overview.model.DeviceOverviewDeviceDetails
import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import kotlinx.coroutines.flow.FlowCollector

class DeviceDetailsFlowCollector(private val collector: FlowCollector<DeviceOverviewDeviceDetails>, private val presenter: VideoSettingsDeviceOverviewPresenterImpl) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must emit SettingsCameraListItem values, because any other type fails this cast
        // and throws.
        collector.emit(presenter.mapConnectivity(value as SettingsCameraListItem))
    }
}
