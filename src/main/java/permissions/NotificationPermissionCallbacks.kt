package permissions

/**
 * Told how a request for the notification permission ended: granted, or not granted.
 */
interface NotificationPermissionCallbacks {
    fun onNotificationPermissionGranted()

    fun onPermissionNotGranted()
}
