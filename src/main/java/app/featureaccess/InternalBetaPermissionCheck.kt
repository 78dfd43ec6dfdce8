package app.featureaccess

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Permission check that validates if a user has access to internal beta features.
 * Uses the INTERNAL_BETA capability to determine access.
 */
class InternalBetaPermissionCheck : PermissionCheck {
    /**
     * Access depends only on whether INTERNAL_BETA is granted.
     */
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.INTERNAL_BETA)
}
