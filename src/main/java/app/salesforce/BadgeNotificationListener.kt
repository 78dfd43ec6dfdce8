package app.salesforce

/**
 * Provides basic logic for starting/stopping listening for sales force notifications,
 * that is, listening to a custom broadcast
 *
 * Will show/hide/dot a view on screen to indicate that there are unread notifications
 */
class BadgeNotificationListener(
    private val badgeView: BadgeView,
    private val salesForceHandler: SalesForceHandler,
    private val notificationPreferences: NotificationPreferences
) : PushListener {

    /**
     * The flag is saved so that the badge can be shown again on the next startListening.
     */
    override fun onPushReceived() {
        badgeView.showBadge()
        notificationPreferences.isNotificationReceived = true
    }

    fun stopListening() {
        salesForceHandler.unregister(this)
    }

    /**
     * Shows the saved badge before registering, so earlier pushes stay visible.
     */
    fun startListening() {
        if (notificationPreferences.isNotificationReceived) {
            badgeView.showBadge()
        }

        salesForceHandler.register(this)
    }

    /**
     * Hiding the badge and clearing the saved flag together keeps them in agreement.
     */
    fun onNotificationCleared() {
        badgeView.hideBadge()
        notificationPreferences.isNotificationReceived = false
    }
}
