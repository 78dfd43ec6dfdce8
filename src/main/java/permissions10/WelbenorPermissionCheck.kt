/*
 * Passes the permission check only when the manager reports read-write access to the
 * WELBENOR_MANAGER capability.
 */
package permissions10

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class WelbenorPermissionCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.WELBENOR_MANAGER)
    }
}
