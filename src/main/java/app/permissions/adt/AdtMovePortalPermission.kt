/*
 * Passes only when the permissions manager reports the ACCESS_ADT_MOVE_PORTAL capability as
 * granted.
 */
package app.permissions.adt

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class AdtMovePortalPermission : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.ACCESS_ADT_MOVE_PORTAL)
}
