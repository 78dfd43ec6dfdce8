/*
 * Wraps a camera list item flow as a flow of device overview settings; each collect call starts a
 * new upstream collection whose items pass through an ItemInfoCollector.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.overview.model.DeviceOverviewSettings

class ItemInfoFlow(private val flow: Flow<SettingsCameraListItem>, private val presenter: VideoSettingsDeviceOverviewPresenterImpl) : Flow<DeviceOverviewSettings> {
    public override suspend fun collect(collector: FlowCollector<DeviceOverviewSettings>) {
        flow.collect(ItemInfoCollector(collector, presenter))
    }
}
