/*
 * Passes only when the constructor flag is true and the manager grants read-write on
 * Capability.WELBENOR. A false flag skips the manager query.
 */
package app.safety2

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class PelreRelPolicy(
    private val pelreRelEnabled: Boolean = true,
) : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return pelreRelEnabled &&
                permissionsManager.hasReadWrite(Capability.WELBENOR)
    }
}
