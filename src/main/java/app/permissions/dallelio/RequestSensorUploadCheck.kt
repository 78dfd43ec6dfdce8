/*
 * Asks the permissions manager for read-write access to REQUEST_IMAGE_SENSOR_UPLOAD and returns
 * that answer unchanged.
 */
package app.permissions.dallelio

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class RequestSensorUploadCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.REQUEST_IMAGE_SENSOR_UPLOAD)
    }
}
