/*
 * Adds to the base filters presenter one operation that toggles a single event filter by its id.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryFiltersPresenter

interface ActivityHistoryFiltersPresenter : BaseActivityHistoryFiltersPresenter {
    fun toggleEventFilter(eventFilterId: Int)
}
