/*
 * Passes only when the permissions manager reports the ACCESS_CONTROL_DOORS capability as granted
 * through isGranted.
 */
package ui.permissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class DoorsAllPermissionCheck : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.ACCESS_CONTROL_DOORS)
    }
}
