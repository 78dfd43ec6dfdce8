/*
 * Passes when CAN_ASSOCIATE_DEVICE_WITH_VIDEO_DEVICE is granted, unlike
 * VideoDeviceAssociationAltPermission, which asks for read-write access to it.
 */
package app.permissions5

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class VideoDeviceAssociationPermission : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.CAN_ASSOCIATE_DEVICE_WITH_VIDEO_DEVICE)
    }
}
