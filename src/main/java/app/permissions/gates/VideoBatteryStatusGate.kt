/*
 * Passes when the manager's hasReadWrite reports VIDEO_SETTINGS_BATTERY_STATUS_IN_APP, returning
 * the manager's answer unchanged.
 */
package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class VideoBatteryStatusGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.VIDEO_SETTINGS_BATTERY_STATUS_IN_APP)
    }
}
