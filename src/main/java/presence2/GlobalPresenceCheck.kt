/*
 * Permission check that passes only when the permissions manager grants the USE_GLOBAL_PRESENCE
 * capability.
 */
package presence2

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class GlobalPresenceCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.USE_GLOBAL_PRESENCE)
    }
}
