/*
 * Immutable pair of texts, one for an empty event list and one for an event loading error.
 */
package app.activityhistory3

data class ActivityHistoryStrings(
    val noEventItems: String,
    val errorLoadingEvents: String
)
