package com.lorvirio.alarmmobile.android.feature.video.live.siren.permission

import permissions6.Capability
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

/**
 * [PermissionsChecker] implementation specifically for use with determining if a user has permission to activate a
 * manually controlled camera siren.
 */
class ManualCameraSirenPermissionChecker : PermissionsChecker {

    /**
     * Only write access to MANAGE_MANUAL_CAMERA_SIREN is checked. No other permission grants or
     * blocks turning on the manual siren.
     */
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.MANAGE_MANUAL_CAMERA_SIREN)
    }
}
