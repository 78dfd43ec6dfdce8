/*
 * Allows pausing video analytics only when the permissions manager reports
 * Capability.PAUSE_VIDEO_ANALYTICS as granted.
 */
package pauserequests

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class PauseVideoAnalyticsPermissionCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.PAUSE_VIDEO_ANALYTICS)
    }
}
