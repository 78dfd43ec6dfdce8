/*
 * Passes only when the permissions manager reports read-write access to LUTRON_INTEGRATION,
 * returning that answer unchanged.
 */
package app.lights4

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class LutronIntegrationCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.LUTRON_INTEGRATION)
    }
}
