package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Panic button flow is shown to user depending on the existence of the
 * PANIC_BUTTON capability and not having the REMOTE_ARMING capability.
 */
class PanicWithoutRemoteArmingGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Read-write on REMOTE_ARMING blocks this flow even when PANIC_BUTTON read-write is
        // present. REMOTE_ARMING is checked only after PANIC_BUTTON passes.
        return (
            permissionsManager.hasReadWrite(
                Capability.PANIC_BUTTON
            ) && !permissionsManager.hasReadWrite(Capability.REMOTE_ARMING)
        )
    }
}
