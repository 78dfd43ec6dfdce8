/*
 * Adds list, selection, date-range, loading and empty-state callbacks to BaseFiltersView, each
 * with an empty default body, so implementers override only the ones they use.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseFiltersView

interface ActivityHistoryCategorizedFiltersView : BaseFiltersView {
    fun showItems(list: List<Any>) {}

    fun clearSelection() {}
    fun showDateRange(description: String, daysBack: Int) {}

    fun showLoading() {}
    fun hideLoading() {}
    fun showEmptyState() {}

    fun selectPosition(selectedPosition: Int) {}
}
