package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/***
 * This gate will check for a certain [Capability] on an account
 * @param permission the capability to check for
 */
open class PermissionGate(private val permission: Capability) : PermissionCheck {
    /**
     * Passes only when isGranted holds for the capability fixed at construction. Subclasses just
     * choose it.
     */
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.let { manager -> manager.isGranted(permission) }
    }
}
