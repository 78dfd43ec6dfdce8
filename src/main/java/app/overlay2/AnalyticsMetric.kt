/*
 * Analytics metrics, each with a fixed integer code.
 */
package app.overlay2

enum class AnalyticsMetric(val value: Int) {
    OCCUPANCY(0),
    OCCUPANCY_THRESHOLD(1),
    PEOPLE_COUNTING(2),
    CROWD_GATHERING(3),
    QUEUE_WAIT_TIME(4),
    QUEUE_LENGTH(5);

    companion object {
        /**
         * Returns null when no entry has the given code.
         */
        fun fromValue(value: Int): AnalyticsMetric? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
