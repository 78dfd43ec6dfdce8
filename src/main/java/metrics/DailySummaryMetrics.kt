package metrics

/**
 * The metric id that the daily summary card reports its loading under.
 */
object DailySummaryMetrics {
    fun cardDailySummaryId(): String = "DailySummary"
}
