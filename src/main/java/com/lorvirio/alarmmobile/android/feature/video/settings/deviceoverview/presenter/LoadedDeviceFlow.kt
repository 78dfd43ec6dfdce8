/*
 * Turns an untyped flow of view states into a flow of camera list items, and each collect starts a
 * fresh upstream collection.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadedDeviceFlow(private val upstream: Flow<Any?>) : Flow<SettingsCameraListItem> {
    override suspend fun collect(collector: FlowCollector<SettingsCameraListItem>) {
        upstream.collect(LoadedDeviceFlowCollector(collector))
    }
}
