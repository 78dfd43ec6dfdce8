/*
 * Passes the check only when the manager grants read-write access to the manual camera siren
 * capability.
 */
package app.permissions2

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class CameraSirenPermissionCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.MANAGE_MANUAL_CAMERA_SIREN)
    }
}
