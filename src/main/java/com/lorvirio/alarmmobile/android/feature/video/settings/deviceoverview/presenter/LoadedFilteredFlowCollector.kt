/*
 * Passes on only the view states that are Loaded and leaves their type untyped.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import kotlinx.coroutines.flow.FlowCollector

class LoadedFilteredFlowCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value, including null, is dropped quietly instead of throwing, unlike the
        // casting collectors.
        if (value is VideoSettingsDeviceOverviewPresenterImpl.ViewState.Loaded) {
            collector.emit(value)
        }
    }
}
