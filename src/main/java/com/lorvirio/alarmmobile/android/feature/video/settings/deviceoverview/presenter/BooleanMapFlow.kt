/*
 * Wraps a Boolean flow so collectors receive one Unit per upstream value, ignoring the value
 * itself.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanMapFlow(private val flow: Flow<Boolean>) : Flow<Unit> {
    public override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(BooleanMapCollector(collector))
    }
}
