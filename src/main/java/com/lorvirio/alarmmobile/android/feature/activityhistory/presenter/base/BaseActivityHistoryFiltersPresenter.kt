/*
 * Declares what a presenter bound to BaseFiltersView must support: date and time picker callbacks,
 * plus clearing, resetting and applying filters.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base

import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseFiltersView
import eventhistory2.EventHistoryRequestHandler
import app.mvp.BasePresenter

interface BaseActivityHistoryFiltersPresenter :  BasePresenter<BaseFiltersView, EventHistoryRequestHandler> {
    fun endDateClicked()
    fun onStartTimeSet(hour: Int, minute: Int)
    fun timeFilterClicked()
    fun clearFilters()
    /**
     * allowUnrestrictedPastDates is false when callers omit it.
     */
    fun startDateClicked(allowUnrestrictedPastDates: Boolean = false)
    fun onEndTimeSet(hour: Int, minute: Int)
    fun applyFilters()
    fun isAllDay(): Boolean
    fun resetFilters()
    fun selectAllSources()
    fun onStartDateSet(year: Int, month: Int, day: Int)
    fun endDateFilterClicked()
    /**
     * Takes the same year, month, day triple as onStartDateSet.
     */
    fun onEndDateSet(year: Int, month: Int, day: Int)
    fun clearDates()
}
