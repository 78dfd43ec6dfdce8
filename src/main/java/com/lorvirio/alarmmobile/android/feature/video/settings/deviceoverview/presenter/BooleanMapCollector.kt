/*
 * Turns each Boolean emission, true or false alike, into one Unit for the downstream collector.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import kotlinx.coroutines.flow.FlowCollector

class BooleanMapCollector(private val collector: FlowCollector<Unit>) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        collector.emit(Unit)
    }
}
