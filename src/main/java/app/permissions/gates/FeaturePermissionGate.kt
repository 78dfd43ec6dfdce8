/*
 * Open base class: each subclass fixes one capability in its constructor, and check passes when
 * the manager's hasReadWrite holds for it.
 */
package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Used to check read/write permissions against.
 */
open class FeaturePermissionGate(private val permission: Capability) : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(permission)
    }
}
