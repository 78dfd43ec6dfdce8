package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import signal.SignalStrengthState

/**
 * An intermediary [Flow] that wraps the flow which triggers updates, but returns [SignalStrengthState] instead of the
 * original base type.
 */
class ItemStatusFlow(private val flow: Flow<SettingsCameraListItem>, private val presenter: VideoSettingsDeviceOverviewPresenterImpl) : Flow<SignalStrengthState> {
    /**
     * Finishes when the wrapped flow finishes. An exception from loading signal info ends the
     * collection.
     */
    public override suspend fun collect(collector: FlowCollector<SignalStrengthState>) {
        flow.collect(ItemStatusCollector(collector, presenter))
    }
}
