package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * For the State of Charge feature. To access whether the battery state of
 * charge is displayed and what the current value is.
 */
class StateOfChargeGate :
    PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // One plain grant covers both whether the charge is shown and reading its current value.
        return (permissionsManager.isGranted(Capability.STATE_OF_CHARGE))
    }
}
