/*
 * Maps each upstream camera list item through the presenter into a battery status model and
 * forwards it downstream.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.feature.video.settings.batterystatus.model.BatteryStatusUiModel
import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import kotlinx.coroutines.flow.FlowCollector

class BatteryStatusCollector(private val collector: FlowCollector<BatteryStatusUiModel>, private val presenter: VideoSettingsDeviceOverviewPresenterImpl) : FlowCollector<SettingsCameraListItem> {
    override suspend fun emit(value: SettingsCameraListItem) {
        // Runs inside the upstream emit, so a throwing mapping ends the upstream collection.
        val result = presenter.mapBatteryStatus(value)
        collector.emit(result)
    }
}
