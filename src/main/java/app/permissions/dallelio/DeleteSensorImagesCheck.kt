/*
 * Returns the permissions manager's hasReadWrite answer for DELETE_IMAGE_SENSOR_IMAGES unchanged,
 * as this file's only check.
 */
package app.permissions.dallelio

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class DeleteSensorImagesCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.DELETE_IMAGE_SENSOR_IMAGES)
    }
}
