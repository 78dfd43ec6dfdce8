package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.permission

import app.permissions.talsaren.TalsaRenManagerPermission
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import permissions6.PermissionsManager

/**
 * Whether the user may manage care receivers: family circle with manager read-write access.
 */
class AmbientManageReceiversPermissionChecker : PermissionsChecker {
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean =
        TalsaRenManagerPermission().check(permissionsManager)
}
