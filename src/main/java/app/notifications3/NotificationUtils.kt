@file:JvmName("NotificationUtils")

package app.notifications3

import android.app.NotificationManager
import android.service.notification.StatusBarNotification
import app.util4.Logger2

/**
 * Extension function to safely get active notifications
 */
fun NotificationManager.getActiveNotificationsSafe(): Array<StatusBarNotification> {
    // Any exception while reading, or a null platform result, becomes an empty array.
    return try {
        activeNotifications ?: emptyArray()
    } catch (e: Exception) {
        Logger2.logDebug("Error getting the active notifications: ${e.message}")

        arrayOf()
    }
}
