/*
 * Passes only when the permissions manager reports read-write access to ACCESS_CONTROL_PLUS and
 * the ElevatorsSettings flag is enabled.
 */
package app.permission.check

import app.elevators.settings.ElevatorsSettings
import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class AccessControlPlusEnabledCheck : PermissionCheck{
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.ACCESS_CONTROL_PLUS) && ElevatorsSettings.isEnabled()
    }
}
