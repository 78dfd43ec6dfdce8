package com.lorvirio.alarmmobile.android.permission

import permissions6.PermissionsManager

/**
 * For settings types that the app does not implement: never passes.
 */
class UnimplementedFeaturePermissionsChecker : PermissionsChecker {
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean = false
}
