package app.subscriptions

/**
 * Enumeration of the types of notifications.
 */
enum class NotificationType(val value: Int) {
    /**
     * Integer values run from 1 to 6 in declaration order, none zero.
     */
    NOTIFICATION(1),

    STATUS_UPDATE(2),

    SILENT(3),

    LOCATION(4),

    LIVE_ACTIVITY(5),

    VOIP(6);

    companion object
}
