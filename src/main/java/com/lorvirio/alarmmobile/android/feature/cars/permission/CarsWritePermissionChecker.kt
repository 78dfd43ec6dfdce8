/*
 * Decides whether connected cars may be changed as well as viewed, from the capability held by the
 * given permissions manager.
 */
package com.lorvirio.alarmmobile.android.feature.cars.permission

import permissions6.Capability
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

/**
 * Read and write access to connected cars.
 */
class CarsWritePermissionChecker : PermissionsChecker {
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
        // Uses hasReadWrite, where CarsReadPermissionChecker asks isGranted about the same
        // capability.
        return permissionsManager.hasReadWrite(Capability.CONNECTED_CAR)
    }
}
