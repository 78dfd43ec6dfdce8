/*
 * Asks hasReadWrite for VIEW_IMAGE_SENSOR_IMAGES, the capability ViewSensorImagesCheck tests with
 * isGranted instead.
 */
package app.permissions.dallelio

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class ViewSensorImagesGrantCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.VIEW_IMAGE_SENSOR_IMAGES)
    }
}
