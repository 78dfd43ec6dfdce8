package app.permissions.gates

import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * The permission to manage notifications (the doorbell screen's push notification toggle, the
 * notification settings' manage permission). Which capability grants it is given by no file.
 */
class NotificationPermissionGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        throw UnsupportedOperationException("the capability behind NotificationPermissionGate is not given by any file")
}
