package dailysummaryutil

/**
 * Logs the daily summary card's analytics events.
 */
interface AnalyticsLogger {
    fun logEvent(eventName: String)
}
