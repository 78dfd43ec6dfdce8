/*
 * Passes when the video drone capability is granted and the video drone flag is on. Unlike the
 * permission check, it does not require read-write access.
 */
package app.drone.permission

import app.flags2.VideoDroneFlag
import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class VideoDroneSupportCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager) =
        permissionsManager.isGranted(Capability.SUPPORTS_VIDEO_DRONE) && VideoDroneFlag.isEnabled()
}
