/*
 * Passes every check, returning true without consulting the given permissions manager.
 */
package app.permissions.gates

import permissions6.PermissionCheck
import permissions6.PermissionsManager

class AlwaysGrantedGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return true
    }
}
