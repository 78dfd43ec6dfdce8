package reminder.metrics

/**
 * The metric keys of the system reminders card. The id its card reports under is given by no file.
 */
enum class CardSystemRemindersMetrics {
    CARD;

    fun metricId(): String =
        throw UnsupportedOperationException("the system reminders card's metric id is not given by any file")
}
