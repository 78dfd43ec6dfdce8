/*
 * Permission check that passes when the manager reports read-write access, rather than a plain
 * grant, for ALLOW_ONVIF_CAMERAS.
 */
package permissionchecks

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class OnvifCameraDisabledPermission : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager) : Boolean {
        return permissionsManager.hasReadWrite(Capability.ALLOW_ONVIF_CAMERAS)
    }
}
