package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability
import permissions6.PermissionsManager

/**
 * Passes only with read-write access to the capability; subclasses only choose the capability.
 */
open class WritePermissionsChecker(private val capability: Capability) : PermissionsChecker {
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(capability)
    }
}
