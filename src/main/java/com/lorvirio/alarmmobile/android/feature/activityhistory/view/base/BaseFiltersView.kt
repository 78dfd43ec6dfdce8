/*
 * Declares the filter panel's view, driven by BaseActivityHistoryFiltersPresenter. It covers the
 * time frame mode, visibility, enabled state and resets, and the date and time pickers. In
 * setDate, setTime and both pickers, the start flag chooses the start or the end of the range
 * being edited.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view.base

import activityhistory2.ActivityDateRangeMode
import app.capability.MvpView
import app.model3.TimeConstraint
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryFiltersPresenter
import java.util.Date
import java.util.TimeZone

interface BaseFiltersView : MvpView<BaseActivityHistoryFiltersPresenter> {
    fun setTimeFrameFilter(timeFrameFilter: ActivityDateRangeMode)
    fun setFilterVisible(show: Boolean)
    fun setFilterEnabled(enabled: Boolean)
    fun setDate(date: String, start: Boolean)
    fun setTime(time: String, start: Boolean)
    fun resetFilters()
    fun setVisible(show: Boolean)
    fun clearFilters()
    fun showTimePicker(time: Date, start: Boolean, constraint: TimeConstraint?, timeZone: TimeZone)
    /**
     * minDate and maxDate are Long bounds on the selectable date, and the picker uses the time
     * zone it is given.
     */
    fun showDatePicker(
        date: Date,
        minDate: Long,
        maxDate: Long,
        start: Boolean,
        timeZone: TimeZone
    )

    /**
     * Default is a no-op; override it to react after the filters are reset.
     */
    fun onFiltersReset() {}

    fun showError()
}
