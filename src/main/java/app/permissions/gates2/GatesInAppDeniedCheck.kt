/*
 * Permission check that passes only when the manager reports read-write access for the
 * GATES_IN_APP capability.
 */
package app.permissions.gates2

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class GatesInAppDeniedCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.GATES_IN_APP)
    }
}
