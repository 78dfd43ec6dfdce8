/*
 * Implements PermissionCheck without consulting the given PermissionsManager, so every check
 * reports the permission as not granted.
 */
package permissions5

import androidx.compose.runtime.internal.StabilityInferred
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Permission check that always returns false.
 */
@StabilityInferred(parameters = 1)
class DenyAllPermissions : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return false
    }
}
