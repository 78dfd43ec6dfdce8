/*
 * Permission check that passes when the manager reports read-write access for the GARAGE_DOORS
 * capability.
 */
package app.permissions6

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class JalnoLioRationaleCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.GARAGE_DOORS)
    }

}
