/*
 * Allows the pause video analytics feature only when the permissions manager reports the
 * PAUSE_VIDEO_ANALYTICS capability as granted; no other capability is consulted.
 */
package com.lorvirio.alarmmobile.android.feature.video.pausevideoanalytics

import permissions6.Capability
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

class PauseVideoAnalyticsPermissionChecker : PermissionsChecker {

    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.PAUSE_VIDEO_ANALYTICS)
    }
}
