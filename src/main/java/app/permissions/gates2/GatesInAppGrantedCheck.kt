/*
 * Permission check that passes only when the manager reports the GATES_IN_APP capability as
 * granted.
 */
package app.permissions.gates2

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class GatesInAppGrantedCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.GATES_IN_APP)
    }
}
