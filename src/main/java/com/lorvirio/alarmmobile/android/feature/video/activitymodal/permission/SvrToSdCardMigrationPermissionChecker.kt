/*
 * Supplies a permissions checker for SVR to SD card migration that denies every caller.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.permission

import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

class SvrToSdCardMigrationPermissionChecker : PermissionsChecker {

    /**
     * The result ignores permissionsManager entirely.
     */
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
        // Access is always denied.
        return false
    }

}
