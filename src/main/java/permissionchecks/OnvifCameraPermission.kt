/*
 * Permission check that passes when ALLOW_ONVIF_CAMERAS is granted, with no read-write
 * requirement.
 */
package permissionchecks

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class OnvifCameraPermission : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager) : Boolean {
        return permissionsManager.isGranted(Capability.ALLOW_ONVIF_CAMERAS)
    }
}
