package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import device.status.LastUpdateState

/**
 * An intermediary [Flow] that wraps the flow which triggers updates, but returns [LastUpdateState] instead of the
 * original base type.
 */
class SettingsItemFlow(private val flow: Flow<SettingsCameraListItem>, private val presenter: VideoSettingsDeviceOverviewPresenterImpl) : Flow<LastUpdateState> {
    /**
     * Each collect call collects the wrapped flow again with a new collector, so separate
     * subscribers share no state.
     */
    public override suspend fun collect(collector: FlowCollector<LastUpdateState>) {
        flow.collect(SettingsItemCollector(collector, presenter))
    }
}
