/*
 * Asks hasReadWrite for REQUEST_IMAGE_SENSOR_PEEK_IN, the capability PeekInSensorCheck tests with
 * isGranted instead.
 */
package app.permissions.dallelio

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class RequestPeekInSensorCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.REQUEST_IMAGE_SENSOR_PEEK_IN)
    }
}
