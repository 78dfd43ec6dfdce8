package com.lorvirio.alarmmobile.android.permission

import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Decides from a system's permissions whether a feature may be shown. It is a [PermissionCheck],
 * so it serves wherever a permission check is asked for.
 */
interface PermissionsChecker : PermissionCheck {
    fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean

    override fun check(permissionsManager: PermissionsManager): Boolean = hasSufficientPermissions(permissionsManager)
}
