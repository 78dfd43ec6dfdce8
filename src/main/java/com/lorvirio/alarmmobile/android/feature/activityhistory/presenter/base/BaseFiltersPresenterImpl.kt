/*
 * Edits the date and time range for activity filters: it holds a start and end Date and a range
 * mode, converts picker results in the presenter's timeZone, pushes formatted labels to the view
 * and writes the range to the shared ActivityFilterView. initDates, run from onCreate, seeds the
 * dates from that view's saved range or from a default span. Throughout, the boolean passed to the
 * view's setDate, setTime, showDatePicker and showTimePicker is true for endDate and false for
 * startDate. Subclasses call applyDateRangeIfChanged to copy edits back, and the three factories
 * are created only on first use.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base

import app.module.DependencyFactory
import app.ambient.data.SystemGroupStore
import app.calendar.CalendarConverter
import app.core2.AlarmAppContract
import app.model3.Precision
import app.model3.TimeConstraint
import app.torvavio.RequestClient
import app.zalnoza.thumbnail.TimeFormatter
import app.util2.DateTimeUtils
import app.util3.DateUtils2
import activityhistory.requests.EventHistoryFiltersRequestFactory
import activityhistory.requests.EventHistoryRequestFactory
import activityhistory2.ActivityDateRangeMode
import activityhistory2.ActivityFilterView
import eventhistory2.EventHistoryRequestHandler
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseFiltersView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * V narrows the view returned by getView, and C narrows the model returned by getModel.
 */
abstract class BaseFiltersPresenterImpl<V, C>(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val dependencyProvider: DependencyFactory
) : AlarmPresenterImpl<BaseFiltersView, EventHistoryRequestHandler>(application, msaManager, requestProcessor), BaseActivityHistoryFiltersPresenter
        where
        V : BaseFiltersView, C : EventHistoryRequestHandler {

    // Both dates start at the construction time, and initDates then replaces or adjusts them.
    protected var startDate: Date = Date()
    protected var endDate: Date = Date()
    protected var dateRangeMode: ActivityDateRangeMode = ActivityDateRangeMode.RecentActivity

    // Every label, picker and time-of-day conversion uses this zone, and subclasses may override
    // it.
    open val timeZone: TimeZone
        get() = DateTimeUtils.defaultTimeZone()

    private val filterViewLazy: Lazy<ActivityFilterView> = lazy {
        dependencyProvider.createModeSelector()
    }

    private val eventRequestFactoryLazy: Lazy<EventHistoryRequestFactory> = lazy {
        dependencyProvider.createVideoSource()
    }

    private val filtersRequestFactoryLazy: Lazy<EventHistoryFiltersRequestFactory> = lazy {
        dependencyProvider.createVideoPlayer()
    }

    protected val filterView: ActivityFilterView
        get() = filterViewLazy.value

    protected val eventRequestFactory: EventHistoryRequestFactory
        get() = eventRequestFactoryLazy.value

    protected val filtersRequestFactory: EventHistoryFiltersRequestFactory
        get() = filtersRequestFactoryLazy.value

    abstract fun isFilterEnabled(): Boolean

    @Suppress("UNCHECKED_CAST")
    override fun getModel(): C {
        return super.getModel() as C
    }

    @Suppress("UNCHECKED_CAST")
    override fun getView(): V {
        return super.getView() as V
    }

    // Removes the cached event response so the next load fetches again, then tells the view to
    // clear its filters.
    override fun endDateClicked() {
        mAlarmApplication.removeResponse(eventRequestFactory.getResponseClass())
        getView().clearFilters()
    }

    // Sets endDate's time of day from the picked hour and minute, converted from the UTC zone into
    // timeZone, with seconds set to 0 and the day kept.
    override fun onStartTimeSet(hour: Int, minute: Int) {
        val converter = CalendarConverter
        val utcZone = converter.utcZone
        val calendar1 = converter.convertTime(utcZone, timeZone, hour, minute)
        val utcZone2 = DateTimeUtils.UTC
        val calendar = Calendar.getInstance(utcZone2)
        calendar.time = endDate
        // Changing the calendar's zone keeps the same instant, so setDate equals endDate, and the
        // zone that shapes the result is the one passed to setTime.
        calendar.timeZone = timeZone
        val setDate = calendar.time
        val utils = DateUtils2
        val calendar2 = calendar1.get(Calendar.HOUR_OF_DAY)
        val calendar3 = calendar1.get(Calendar.MINUTE)
        calendar.time = utils.setTime(setDate, calendar2, calendar3, 0, timeZone)
        calendar.timeZone = utcZone2
        endDate = calendar.time
        getView().setTime(formatTimeLabel(endDate), true)
    }

    // Returns true only when it changed the filter view: a specified range that differs from the
    // view's dates is written, or recent-activity mode clears an existing range.
    protected fun applyDateRangeIfChanged(): Boolean {
        if (this.dateRangeMode == ActivityDateRangeMode.SpecifiedDateRange) {
            if (this.filterView.endDate == endDate && this.filterView.startDate == startDate) {
                return false
            }
            this.filterView.setDateRange(endDate, startDate)
            return true
        } else if (this.filterView.getDateRange() != null) {
            this.filterView.clearSelection()
            return true
        }
        return false
    }

    // The base version only removes the cached event response, and subclasses may extend it.
    protected open fun refreshRequest() {
        mAlarmApplication.removeResponse(eventRequestFactory.getResponseClass())
    }

    // Switching back to recent activity hides the range controls and lets the subclass decide
    // whether the filter stays enabled.
    override fun timeFilterClicked() {
        this.dateRangeMode = ActivityDateRangeMode.RecentActivity
        getView().setVisible(false)
        getView().setFilterEnabled(this.isFilterEnabled())
    }

    fun formatDateLabel(date: Date): String {
        val context = getView().viewContext
        var timeZone: TimeZone
        timeZone = this.timeZone
        return DateTimeUtils.formatDateFullInZone(context, date.time, timeZone)
    }

    fun formatTimeLabel(date: Date): String {
        // A missing view context or a null formatter result gives an empty label.
        val context = getView().viewContext ?: return ""
        var timeZone: TimeZone
        timeZone = this.timeZone
        return TimeFormatter.formatTimeInZone(context, date.time, timeZone) ?: ""
    }

    // Example: endDate at 22:00 (1320 minutes) and startDate at 08:00 (480 minutes) gives 1320 >
    // 480, so the bound passed is startDate minus one day; otherwise it is startDate itself.
    override fun startDateClicked(allowUnrestrictedPastDates: Boolean) {
        val finalStart = if (DateTimeUtils.minutesOfDayInZone(endDate, timeZone)
            > DateTimeUtils.minutesOfDayInZone(startDate, timeZone)
        ) {
            DateTimeUtils.addToDate(startDate, Calendar.DAY_OF_MONTH, -1).time
        } else {
            startDate.time
        }
        // Without unrestricted past dates, the earliest value is 61 days before now; with it, the
        // value is 0, the epoch.
        val legacyMinimumDate = if (allowUnrestrictedPastDates) {
            0L
        } else {
            DateTimeUtils.addToDate(Date(), Calendar.DAY_OF_MONTH, -61).time
        }
        getView().showDatePicker(endDate, legacyMinimumDate, finalStart, true, timeZone)
    }

    // Mirrors onStartTimeSet: it writes the picked time, converted from UTC into timeZone, onto
    // startDate's day with seconds set to 0.
    override fun onEndTimeSet(hour: Int, minute: Int) {
        val converter1 = CalendarConverter
        val utcZone1 = converter1.utcZone
        val calendar1 = converter1.convertTime(utcZone1, timeZone, hour, minute)
        val utcZone4 = DateTimeUtils.UTC
        val calendar = Calendar.getInstance(utcZone4)
        calendar.time = startDate
        calendar.timeZone = timeZone
        val trimmedDate = calendar.time
        val utils1 = DateUtils2
        val calendar2 = calendar1.get(Calendar.HOUR_OF_DAY)
        val calendar3 = calendar1.get(Calendar.MINUTE)
        calendar.time = utils1.setTime(trimmedDate, calendar2, calendar3, 0, timeZone)
        calendar.timeZone = utcZone4

        startDate = calendar.time
        getView().setTime(formatTimeLabel(startDate), false)
    }

    // With a saved range, the mode becomes SpecifiedDateRange and the saved millis are copied into
    // the existing Date objects; a null saved date leaves that field unchanged.
    fun initDates() {
        if (this.filterView.getDateRange() != null) {
            this.dateRangeMode = ActivityDateRangeMode.SpecifiedDateRange
            val startDate = this.filterView.startDate
            if (startDate != null) {
                this.startDate.time = startDate.time
            }
            val endDate = this.filterView.endDate
            if (endDate != null) {
                this.endDate.time = endDate.time
            }
        } else {
            // Without a saved range, endDate becomes startDate minus 7 days in timeZone, which is
            // the construction time minus one week.
            this.endDate = DateUtils2.addToDate(startDate, Calendar.DAY_OF_MONTH, -7, timeZone)
        }
    }

    // Marks the range as specified and refreshes all four labels before showing and enabling the
    // range controls.
    override fun applyFilters() {
        this.dateRangeMode = ActivityDateRangeMode.SpecifiedDateRange
        with(getView()) {
            setDate(formatDateLabel(endDate), true)
            setTime(formatTimeLabel(endDate), true)
            setDate(formatDateLabel(startDate), false)
            setTime(formatTimeLabel(startDate), false)
            setVisible(true)
            setFilterEnabled(true)
        }
    }

    // When both dates fall on the same day in timeZone, the endDate time picker gets a MAX
    // constraint at startDate; on different days it gets none.
    override fun resetFilters() {
        val constraint = if (DateTimeUtils.isSameDayInZone(endDate, startDate, timeZone)) {
            TimeConstraint(Precision.MAX, startDate)
        } else {
            null
        }
        getView().showTimePicker(endDate, true, constraint, timeZone)
    }

    // Example: startDate at 08:00 and endDate at 22:00 gives 480 < 1320, so the bound passed is
    // endDate plus one day, otherwise endDate itself, with the current time as the next argument.
    override fun selectAllSources() {
        val maxStart =
            if (DateTimeUtils.minutesOfDayInZone(startDate, timeZone) < DateTimeUtils.minutesOfDayInZone(endDate, timeZone)) {
                DateUtils2.addToDate(
                    endDate,
                    Calendar.DAY_OF_MONTH,
                    1,
                    timeZone
                ).time
            } else {
                endDate.time
            }
        getView().showDatePicker(startDate, maxStart, Date().time, false, timeZone)
    }

    // When the range falls on one day, the startDate time picker gets a MIN constraint at endDate;
    // other ranges get none.
    override fun endDateFilterClicked() {
        val constraint = if (DateTimeUtils.isSameDayInZone(endDate, startDate, timeZone)) {
            TimeConstraint(Precision.MIN, endDate)
        } else {
            null
        }
        getView().showTimePicker(startDate, false, constraint, timeZone)
    }

    override fun onEndDateSet(year: Int, month: Int, day: Int) {
        endDate = DateUtils2.setDate(endDate, year, month, day, timeZone)
        getView().setDate(formatDateLabel(endDate), true)
    }

    override fun onCreate() {
        initDates()
    }

    override fun onStartDateSet(year: Int, month: Int, day: Int) {
        startDate = DateUtils2.setDate(startDate, year, month, day, timeZone)
        getView().setDate(formatDateLabel(startDate), false)
    }

    // Each resume sends the range mode and the enabled state again, so the view matches the
    // presenter when it returns.
    override fun onResume() {
        super.onResume()
        getView().setTimeFrameFilter(this.dateRangeMode)
        getView().setFilterEnabled(this.isFilterEnabled())
    }
}
