/*
 * Exposes a flow of camera list items as a flow of automations. Each collect call re-collects the
 * source through an AutomationMappingCollector.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem

import app.overview.model.DeviceOverviewAutomation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutomationMappingFlow(
    private val flow: Flow<SettingsCameraListItem>,
    private val presenter: VideoSettingsDeviceOverviewPresenterImpl,
) : Flow<DeviceOverviewAutomation> {
    override suspend fun collect(collector: FlowCollector<DeviceOverviewAutomation>) {
        // Completion and errors of the source flow reach the caller unchanged.
        flow.collect(AutomationMappingCollector(collector, presenter))
    }
}
