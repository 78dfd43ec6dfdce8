package app.notification.push

import app.controller.ViewCallbacks

/**
 * Fetches the push notification settings of the selected system; the response goes to the
 * client's listener.
 */
interface NotificationClient : ViewCallbacks {
    fun refreshNotifications(getUpdatedNotifications: Boolean)
}
