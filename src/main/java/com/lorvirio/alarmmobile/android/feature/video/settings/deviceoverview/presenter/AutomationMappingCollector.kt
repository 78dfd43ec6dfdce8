/*
 * Adapts a downstream collector so that each camera list item it receives is mapped by the
 * presenter into a device overview automation and forwarded, one value at a time.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem

import app.overview.model.DeviceOverviewAutomation

import kotlinx.coroutines.flow.FlowCollector

/** Maps each camera list item through the presenter before passing it on. */
class AutomationMappingCollector(
    private val collector: FlowCollector<DeviceOverviewAutomation>,
    private val presenter: VideoSettingsDeviceOverviewPresenterImpl,
) : FlowCollector<SettingsCameraListItem> {
    override suspend fun emit(value: SettingsCameraListItem) {
        // Mapping runs inside the upstream emit call, so an exception from mapAutomation
        // propagates back to the emitting flow.
        collector.emit(presenter.mapAutomation(value))
    }
}
