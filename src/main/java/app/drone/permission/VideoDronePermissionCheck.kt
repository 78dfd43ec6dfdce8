/*
 * Passes only when the video drone capability is granted, has read-write access and the video
 * drone flag is on. The && operator stops at the first false result, so the flag is read only if
 * both permission checks pass.
 */
package app.drone.permission

import app.flags2.VideoDroneFlag
import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class VideoDronePermissionCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager) =
        permissionsManager.isGranted(Capability.SUPPORTS_VIDEO_DRONE) &&
                permissionsManager.hasReadWrite(Capability.SUPPORTS_VIDEO_DRONE) &&
                VideoDroneFlag.isEnabled()
}
