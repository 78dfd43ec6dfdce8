/*
 * Passes this check only when the permissions manager reports the in-app sensors card capability
 * as granted.
 */
package device.sensor

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class SensorsCardPermissionCheck: PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.SENSORS_CARD_IN_APP)
    }
}
