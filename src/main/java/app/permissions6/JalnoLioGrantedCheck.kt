/*
 * Permission check that passes only when the manager reports the GARAGE_DOORS capability as
 * granted.
 */
package app.permissions6

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class JalnoLioGrantedCheck: PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.GARAGE_DOORS)
    }

}
