/*
 * Casts each untyped upstream value to Boolean and passes it on only when it is true.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import kotlinx.coroutines.flow.FlowCollector

// Forwards only the values that are true.
class BooleanFilteredFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must emit only non-null Booleans, because any other value fails this cast and
        // throws, which ends the collection.
        if (value as Boolean) {
            collector.emit(value)
        }
    }
}
