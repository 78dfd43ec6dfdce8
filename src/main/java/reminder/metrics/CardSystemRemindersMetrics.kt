package reminder.metrics

/**
 * The metric keys of the system reminders card. The card reports under its feature's name, as the
 * other cards do ("Audio", "Upsell").
 */
enum class CardSystemRemindersMetrics {
    CARD;

    fun metricId(): String = "SystemReminders"
}
