package com.lorvirio.alarmmobile.android.feature.video.activitymodal.permission

import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

/**
 * Permissions checker for SVR and SD card activity history; access is always denied.
 */
class SvrSdViewActivityHistory : PermissionsChecker {

    /**
     * The permissions manager is never read, so granted permissions cannot change the result.
     */
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {

        return false
    }
}
