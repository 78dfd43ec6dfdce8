package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/// Supplied with a list of caps, loop over all of them.  If any one of 'm
/// return false, this script stops and returns false.  Otherwise, after all
/// permissions have been checked, then it returns true.
open class AllPermissionsGate(vararg private val permissions: Capability) :
    PermissionCheck {
    /**
     * With no capabilities passed, the loop never runs and the gate passes.
     */
    override fun check(permissionsManager: PermissionsManager): Boolean {
        permissions.forEach { permission ->
            if (!permissionsManager.isGranted(permission))
                // Returning here exits check itself, stopping at the first capability not granted.
                return false
        }
        return true
    }
}
