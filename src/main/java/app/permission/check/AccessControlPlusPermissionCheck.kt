/*
 * Passes when the ACCESS_CONTROL_PLUS capability is granted. It needs no read-write access and
 * reads no settings flag.
 */
package app.permission.check

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class AccessControlPlusPermissionCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.ACCESS_CONTROL_PLUS)
    }
}
