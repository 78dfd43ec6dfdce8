package com.lorvirio.alarmmobile.android.permission

import permissions6.PermissionsManager

/**
 * PermissionChecker that determines whether the user should see the Multi Video Debug screen
 */
class MultiVideoDebugPermissionsChecker : PermissionsChecker {

    /**
     * Always false, so this checker never grants access.
     */
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager) = false

}
