package permission

import app.permissions.PermissionPresenter

/**
 * Hears the outcome of a permission check when it brings no new grant: nothing changed, or
 * notifications are off. It is the PermissionPresenter that NotificationSettings hands the
 * notification permission result to: a grant leaves the permissions unchanged, a denial means
 * notifications are off.
 */
interface PermissionRequestListener : PermissionPresenter {
    fun onPermissionsUnchanged()

    fun onNotificationDisabled()

    override fun onPermissionGranted() = onPermissionsUnchanged()

    override fun onPermissionDenied() = onNotificationDisabled()
}
