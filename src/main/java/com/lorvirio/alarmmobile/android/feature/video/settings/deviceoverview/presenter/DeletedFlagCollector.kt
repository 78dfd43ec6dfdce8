package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter

import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.presenter.VideoSettingsDeviceOverviewPresenterImpl.DeletionOutcome

import kotlinx.coroutines.flow.FlowCollector

/** Emits true for a deleted outcome and false for any other one. */
class DeletedFlagCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<DeletionOutcome> {
    override suspend fun emit(value: DeletionOutcome) {
        // One flag per outcome, so repeated outcomes give repeated values; any other outcome
        // subtype maps to false.
        collector.emit(value is DeletionOutcome.Deleted)
    }
}
