/*
 * Permission check that ignores the permissions manager and always returns true.
 */
package permissions2

import permissions6.PermissionCheck
import permissions6.PermissionsManager

class AlwaysGrantedPermissionCheck: PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean = true
}
