package activityhistory2

// which mode to use for filter dates
enum class ActivityDateRangeMode(private val code: Int) {
  /**
   * The code stays private, so callers compare constants, not numbers.
   */
  RecentActivity(0),
  SpecifiedDateRange(1);
}
