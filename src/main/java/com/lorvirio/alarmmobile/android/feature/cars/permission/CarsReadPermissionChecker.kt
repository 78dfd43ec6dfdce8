/*
 * Decides whether connected cars may be viewed, from one capability grant held by the given
 * permissions manager.
 */
package com.lorvirio.alarmmobile.android.feature.cars.permission

import permissions6.Capability
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

/**
 * Read access to connected cars.
 */
class CarsReadPermissionChecker : PermissionsChecker {
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
        // Only CONNECTED_CAR is asked about, through isGranted; the checker keeps no state.
        return permissionsManager.isGranted(Capability.CONNECTED_CAR)
    }
}
