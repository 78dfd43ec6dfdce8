package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability
import permissions6.PermissionsManager

/**
 * Passes when the capability is granted at all (read access); subclasses only choose the
 * capability.
 */
open class ReadPermissionsChecker(private val capability: Capability) : PermissionsChecker {
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(capability)
    }
}
