package com.lorvirio.alarmmobile.android.permission

import permissions6.PermissionsManager

/** For features that need no permission: always sufficient. */
class NoPermissionsChecker : PermissionsChecker {
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean = true
}
