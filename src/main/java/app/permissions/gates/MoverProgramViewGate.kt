package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/***
 * Checks if the Permission to View the Mover Program Section is granted.
 */
class MoverProgramViewGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Uses isGranted, not hasReadWrite, so a plain grant of VIEW_MOVER_PROGRAM passes.
        return permissionsManager.isGranted(Capability.VIEW_MOVER_PROGRAM)
    }
}
