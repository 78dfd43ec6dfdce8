/*
 * Grants the monitor-notifications feature only when the permissions manager reports read-write
 * access to Capability.MONITOR_NOTIFICATIONS.
 */
package app.remote.arming

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class MonitorNotifications : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.MONITOR_NOTIFICATIONS)
    }
}
