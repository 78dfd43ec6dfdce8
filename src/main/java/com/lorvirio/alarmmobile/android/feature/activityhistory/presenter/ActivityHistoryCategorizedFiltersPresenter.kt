/*
 * Extends the base filters presenter with the input events a categorized filter screen reports,
 * such as applying or resetting filters and toggling categories, switches and the range of days.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryFiltersPresenter

interface ActivityHistoryCategorizedFiltersPresenter : BaseActivityHistoryFiltersPresenter {
    fun setNameWithError(name: String, isErrorEnabled: Boolean)
    fun onApplyFilters()
    fun onDaysBackChanged(daysBack: Int)
    fun onResetFilters()
    fun onCategoryToggled(isChecked: Boolean)
    fun onSwitchChanged(isChecked: Boolean)
}
