/*
 * Allows video analytics only on read-write for that capability, with no feature flag check,
 * unlike the quick filter checks.
 */
package camera.permissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class VideoAnalyticsPermissionCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.VIDEO_ANALYTICS)
    }
}
