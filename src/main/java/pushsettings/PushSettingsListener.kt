package pushsettings

import app.permissions.PermissionPresenter

/**
 * The push notification screen's answers. It is the PermissionPresenter that NotificationSettings
 * hands the notification permission result to: a grant enables push, a denial is taken as the
 * settings closed without it.
 */
interface PushSettingsListener : PermissionPresenter {
    fun enablePush()

    fun onSettingsClosed()

    override fun onPermissionGranted() = enablePush()

    override fun onPermissionDenied() = onSettingsClosed()
}
