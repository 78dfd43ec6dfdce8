package app.salesforce

/**
 * The next window in which messaging agents answer (epoch milliseconds), as the business-hours
 * dialog shows it.
 */
data class BusinessHoursWindow(val startTime: Long, val endTime: Long)
