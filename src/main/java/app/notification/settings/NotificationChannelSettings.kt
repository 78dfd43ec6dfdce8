/*
 * Defines four singleton navigation events under a sealed class, so a when over
 * NotificationChannelSettings can cover every case without an else branch.
 */
package app.notification.settings

import app.navigation2.NavigationEvent

sealed class NotificationChannelSettings : NavigationEvent {
    data object SoundSettings : NotificationChannelSettings()
    data object SystemNotificationSettings : NotificationChannelSettings()
    data object DndNotificationChannelSettings : NotificationChannelSettings()
    data object ManageNotifications : NotificationChannelSettings()
}
