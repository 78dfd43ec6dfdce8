/*
 * Reports sufficient permissions exactly when the given permissions manager grants the AMBIENT
 * capability, and nothing else is checked.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.core.pemissions

import permissions6.Capability
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

class AmbientPermissionsChecker : PermissionsChecker {
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.AMBIENT)
    }
}
