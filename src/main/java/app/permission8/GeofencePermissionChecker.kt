/*
 * Asks the permissions manager whether the V2 geofence manager capability is granted for this
 * check.
 */
package app.permission8

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class GeofencePermissionChecker : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.USE_V2_GEOFENCE_MANAGER)
    }
}
