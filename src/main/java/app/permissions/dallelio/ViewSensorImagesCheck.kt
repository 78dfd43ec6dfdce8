/*
 * Uses isGranted on VIEW_IMAGE_SENSOR_IMAGES, while ViewSensorImagesGrantCheck asks hasReadWrite
 * on that same capability.
 */
package app.permissions.dallelio

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class ViewSensorImagesCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.VIEW_IMAGE_SENSOR_IMAGES)
    }
}
