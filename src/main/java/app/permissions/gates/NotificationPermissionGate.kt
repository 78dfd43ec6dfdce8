package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * The permission to manage notifications (the doorbell screen's push notification toggle, the
 * notification settings' manage permission): the capability to enable device notifications.
 */
class NotificationPermissionGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.CAN_ENABLE_DEVICE_NOTIFICATIONS)
}
