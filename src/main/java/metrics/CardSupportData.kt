package metrics

/**
 * The metric id that the support card reports its loading under.
 */
object CardSupportData {
    const val METRIC_ID = "Support"
}
