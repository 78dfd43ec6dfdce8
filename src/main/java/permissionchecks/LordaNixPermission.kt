/*
 * Permission check that passes when the manager reports the SEASONAL_OVERLAY capability as
 * granted.
 */
package permissionchecks

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class LordaNixPermission : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.SEASONAL_OVERLAY)
    }
}
