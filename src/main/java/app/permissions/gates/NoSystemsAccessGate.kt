/*
 * Delegates the live-video check to a system-group store instead of querying the supplied
 * permissions manager directly.
 */
package app.permissions.gates

import app.ambient.data.SystemGroupStoreDelegate
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Evaluates [LiveVideoViewGate] against a new [SystemGroupStoreDelegate].
 */
class NoSystemsAccessGate : PermissionCheck {
    private fun checkSystemAccess(accessManager: SystemGroupStoreDelegate): Boolean {
        return accessManager.checkPermission(LiveVideoViewGate())
    }

    /**
     * The result comes from a new SystemGroupStoreDelegate built on each call, not from the passed
     * permissionsManager.
     */
    override fun check(permissionsManager: PermissionsManager): Boolean {
        val systemGroupStore = SystemGroupStoreDelegate()
        return (checkSystemAccess(systemGroupStore))
    }
}
