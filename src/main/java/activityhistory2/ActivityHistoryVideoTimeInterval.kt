/*
 * Reports a time span, reading the filter view's current dates on each access when a view is
 * given, and otherwise the initial values.
 */
package activityhistory2

data class ActivityHistoryVideoTimeInterval(
    private val initialStartTime: Long = 0,
    private val initialEndTime: Long = 0,
    private val filtersProvider: ActivityFilterView? = null,
) {
    val endTime: Long
        get() = filtersProvider?.endDate?.time ?: initialEndTime

    val startTime: Long
        get() = filtersProvider?.startDate?.time ?: initialStartTime
}
