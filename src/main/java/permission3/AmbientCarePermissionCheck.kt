/*
 * Passes only when the permissions manager reports the elevated ambient care receiver capability
 * as granted.
 */
package permission3

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class AmbientCarePermissionCheck : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.ELEVATED_AMBIENT_CARE_RECEIVER)
    }
}
