package app.notifications.callbacks

import app.permissions.PermissionPresenter

/**
 * The push notification step's answers: the notification permission result (NotificationSettings
 * hands it over as a PermissionPresenter), the choice in the go-to-settings dialog, and the check
 * after the user comes back from the settings.
 */
interface PushNotificationsCallbacks : PermissionPresenter {
    fun onOptOutCancelled()

    fun onOpenSettingsSelected()

    fun refreshState()
}
