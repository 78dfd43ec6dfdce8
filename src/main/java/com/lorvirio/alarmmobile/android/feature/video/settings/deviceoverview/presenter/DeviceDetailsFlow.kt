/*
 * Adapts an untyped upstream flow into a flow of device details, handing each value to the
 * presenter's mapConnectivity through DeviceDetailsFlowCollector each time it is collected.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import app.overview.model.DeviceOverviewDeviceDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceDetailsFlow(private val upstream: Flow<Any?>, private val presenter: VideoSettingsDeviceOverviewPresenterImpl) : Flow<DeviceOverviewDeviceDetails> {
    override suspend fun collect(collector: FlowCollector<DeviceOverviewDeviceDetails>) {
        upstream.collect(DeviceDetailsFlowCollector(collector, presenter))
    }
}
