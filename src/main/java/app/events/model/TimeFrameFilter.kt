/*
 * Event time-frame filters keyed by an integer value, each with a label string resource. Both
 * public entry points resolve the value with a linear search that uses first. An unmatched value,
 * such as 9, therefore throws NoSuchElementException instead of falling back to a default.
 */
package app.events.model

import app.resources2.StringResources

enum class TimeFrameFilter(
    val value: Int
) {

    LAST_25_EVENTS(0),
    LAST_50_EVENTS(1),
    TODAY(2),
    YESTERDAY(3),
    LAST_SEVEN_DAYS(4),
    SPECIFIED_DATE_RANGE(5),
    /**
     * The values don't follow the event counts: LAST_20_EVENTS is 6, after the date range option,
     * so code can't assume the values sort by count.
     */
    LAST_20_EVENTS(6);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): TimeFrameFilter {
            return findByValue(value)
        }

        @JvmStatic
        fun labelResourceIdFor(timeFrameFilterId: Int) = getLabelResourceFor(timeFrameFilterId)

        private fun findByValue(value: Int): TimeFrameFilter {
            return values().first { it.value == value }
        }

        private fun getLabelResourceFor(timeFrameFilterId: Int): Int {
            // The when covers every entry and has no else branch, so adding an entry without a
            // label branch stops the code from compiling.
            return when (findByValue(timeFrameFilterId)) {
                LAST_20_EVENTS -> StringResources.time_frame_last_20_events
                LAST_25_EVENTS -> StringResources.time_frame_last_25_events
                LAST_50_EVENTS -> StringResources.time_frame_last_50_events
                TODAY -> StringResources.time_frame_today
                YESTERDAY -> StringResources.time_frame_yesterday
                LAST_SEVEN_DAYS -> StringResources.time_frame_last_seven_days
                SPECIFIED_DATE_RANGE -> StringResources.event_filter_specified_date_range
            }
        }
    }
}
