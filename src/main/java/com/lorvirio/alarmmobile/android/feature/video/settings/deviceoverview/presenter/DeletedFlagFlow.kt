/*
 * Turns a flow of deletion outcomes into a flow of booleans, true only for Deleted, by
 * re-collecting the source through DeletedFlagCollector on each collect call.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter.VideoSettingsDeviceOverviewPresenterImpl.DeletionOutcome

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeletedFlagFlow(
    private val flow: Flow<DeletionOutcome>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(DeletedFlagCollector(collector))
    }
}
