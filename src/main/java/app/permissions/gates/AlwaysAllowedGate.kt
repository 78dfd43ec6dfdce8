package app.permissions.gates

import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * No error checking, just return true.
 */
class AlwaysAllowedGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Passes for any manager without reading it.
        return true
    }
}
