/*
 * Wraps an upstream flow so that collectors receive only ViewState.Loaded values, still typed as
 * Any?, through LoadedFilteredFlowCollector.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadedFilteredFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(LoadedFilteredFlowCollector(collector))
    }
}
