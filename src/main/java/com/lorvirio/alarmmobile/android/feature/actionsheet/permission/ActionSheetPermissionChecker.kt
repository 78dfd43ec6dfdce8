package com.lorvirio.alarmmobile.android.feature.actionsheet.permission

import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

/**
 * The result never depends on the PermissionsManager passed in.
 */
class ActionSheetPermissionChecker : PermissionsChecker {

    /**
     * Always grants access; no permissions are checked here.
     */
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean = true
}
