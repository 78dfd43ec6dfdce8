package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.permission

import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import permissions6.Capability
import permissions6.PermissionsManager

/**
 * Whether the MPERS care feature is granted.
 */
class MpersPermissionChecker : PermissionsChecker {
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.ESSENCE_MPERS_FEATURE)
}
