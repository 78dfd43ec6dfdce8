/*
 * Passes only with read-write access to CAN_ASSOCIATE_DEVICE_WITH_VIDEO_DEVICE, unlike
 * VideoDeviceAssociationPermission, which calls isGranted on it.
 */
package app.permissions5

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class VideoDeviceAssociationAltPermission : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.CAN_ASSOCIATE_DEVICE_WITH_VIDEO_DEVICE)
    }
}
