/*
 * Loads signal strength for each upstream camera list item through the presenter and forwards it
 * downstream.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import kotlinx.coroutines.flow.FlowCollector
import signal.SignalStrengthState

class ItemStatusCollector(private val collector: FlowCollector<SignalStrengthState>, private val presenter: VideoSettingsDeviceOverviewPresenterImpl) : FlowCollector<SettingsCameraListItem> {
    override suspend fun emit(value: SettingsCameraListItem) {
        // Runs inside the upstream emit, so the next item is not handled until this load returns.
        val result = presenter.loadSignalInfoFor(value)
        collector.emit(result)
    }
}
