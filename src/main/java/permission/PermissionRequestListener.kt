package permission

/**
 * Hears the outcome of a permission check when it brings no new grant: nothing changed, or
 * notifications are off.
 */
interface PermissionRequestListener {
    fun onPermissionsUnchanged()

    fun onNotificationDisabled()
}
