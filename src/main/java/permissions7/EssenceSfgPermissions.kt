/*
 * Puts a loyalty feature flag condition in front of the inherited capability check, so that check
 * runs only when the flag is on.
 */
package permissions7

import app.permissions.gates.PermissionGate
import app.util2.FeatureFlags
import permissions6.Capability
import permissions6.PermissionsManager

/**
 * SFG is controlled by the Capability.ESSENCE_SFG capability.
 */
class EssenceSfgPermissions: PermissionGate(Capability.ESSENCE_SFG) {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return FeatureFlags.isLoyaltyEnabled() && super.check(permissionsManager);
    }
}
