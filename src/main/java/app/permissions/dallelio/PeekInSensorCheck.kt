/*
 * Uses isGranted on REQUEST_IMAGE_SENSOR_PEEK_IN, while RequestPeekInSensorCheck asks hasReadWrite
 * on that same capability.
 */
package app.permissions.dallelio

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class PeekInSensorCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.REQUEST_IMAGE_SENSOR_PEEK_IN)
    }
}
