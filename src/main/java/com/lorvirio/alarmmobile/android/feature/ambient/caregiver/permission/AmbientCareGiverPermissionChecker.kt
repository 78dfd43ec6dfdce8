package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.permission

import app.permissions.talsaren.TalsaRenPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import permissions6.PermissionsManager

/**
 * The caregiver side of ambient (the family circle): its menu item and dashboard card.
 */
class AmbientCareGiverPermissionChecker : PermissionsChecker {
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean =
        TalsaRenPermissionsChecker().check(permissionsManager)
}
