package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverActivityHistoryView

import app.caregiver.StepsHistoryContract
import app.mvp.BasePresenter

/**
 * Presenter for the steps history chart. Entry coordinates arrive as floats from the chart and are
 * truncated to Int where used.
 */
interface AmbientCareGiverActivityHistoryPresenter :
    BasePresenter<AmbientCareGiverActivityHistoryView, StepsHistoryContract> {
    /** Selects an entry.
     * @param entryX index of the selected entry in the current chart rendered.
     * @param entryY corresponds to the steps count for the selected entry.
     */
    fun selectEntry(entryX: Float, entryY: Float)

    /**
     * Clears the selected entry.
     */
    fun clearEntry()
}
