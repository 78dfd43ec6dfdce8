package com.lorvirio.alarmmobile.android.feature.notifications.presenter

/**
 * Told how the user answered the system's notification permission request.
 */
interface NotificationPermissionPresenter {
    fun notificationPermissionDialogAllowClicked()

    fun notificationPermissionDialogDenyClicked()
}
