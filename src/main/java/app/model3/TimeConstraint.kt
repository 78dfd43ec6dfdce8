/*
 * Pairs a precision level with a date held in UTC.
 */
package app.model3

import java.util.Date

data class TimeConstraint(
    val type: Precision,
    val dateUtc: Date
)
