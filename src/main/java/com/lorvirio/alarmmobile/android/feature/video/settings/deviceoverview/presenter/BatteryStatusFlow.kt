package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.feature.video.settings.batterystatus.model.BatteryStatusUiModel
import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * An intermediary [Flow] that wraps the flow which triggers updates, but returns [BatteryStatusUiModel] instead of the
 * original base type.
 */
class BatteryStatusFlow(private val flow: Flow<SettingsCameraListItem>, private val presenter: VideoSettingsDeviceOverviewPresenterImpl) : Flow<BatteryStatusUiModel> {
    /**
     * Nothing runs until this is collected. Each collection collects the wrapped flow again and
     * calls mapBatteryStatus for every item.
     */
    public override suspend fun collect(collector: FlowCollector<BatteryStatusUiModel>) {
        flow.collect(BatteryStatusCollector(collector, presenter))
    }
}
