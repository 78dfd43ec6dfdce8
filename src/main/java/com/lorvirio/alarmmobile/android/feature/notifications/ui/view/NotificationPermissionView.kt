package com.lorvirio.alarmmobile.android.feature.notifications.ui.view

/**
 * A screen that can ask the system for the notification permission.
 */
interface NotificationPermissionView {
    fun showNotificationPermissionRequestDialog()
}
