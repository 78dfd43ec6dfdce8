@file:JvmName("NotificationUtils")

package app.notifications3

import android.app.NotificationManager
import android.content.Context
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

/**
 * Opens the system settings of one of the app's notification channels.
 */
fun launchNotificationChannelSettings(channelId: String, context: Context) {
    context.startActivity(NotificationChannels.createChannelSettingsIntent(context.packageName, channelId))
}
