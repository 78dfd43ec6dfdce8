/*
 * Passes when the permissions manager reports read-write access to the camera privacy mode
 * capability.
 */
package app.camera.privacy

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class TalteRixBlockedCheck : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.CAMERA_PRIVACY_MODE)
    }
}
