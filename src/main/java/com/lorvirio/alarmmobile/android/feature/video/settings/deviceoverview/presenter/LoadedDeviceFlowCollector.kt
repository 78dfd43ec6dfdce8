/*
 * Unwraps the device carried by each Loaded view state and emits that device downstream.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import kotlinx.coroutines.flow.FlowCollector

class LoadedDeviceFlowCollector(private val collector: FlowCollector<SettingsCameraListItem>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only Loaded states pass this cast, and any other value throws, so upstream should
        // already be filtered, as LoadedFilteredFlow does.
        collector.emit(
            (value as VideoSettingsDeviceOverviewPresenterImpl.ViewState.Loaded).device
        )
    }
}
