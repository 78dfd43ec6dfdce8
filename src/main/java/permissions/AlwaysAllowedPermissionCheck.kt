/*
 * PermissionCheck that ignores the PermissionsManager and always returns true.
 */
package permissions

import permissions6.PermissionCheck
import permissions6.PermissionsManager

class AlwaysAllowedPermissionCheck : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return true
    }
}
