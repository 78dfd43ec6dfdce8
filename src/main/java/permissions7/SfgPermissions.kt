/*
 * Requires the loyalty feature flag before it defers to FeaturePermissionGate's capability check.
 * When the flag is off, the inherited check never runs.
 */
package permissions7

import app.permissions.gates.FeaturePermissionGate
import app.util2.FeatureFlags
import permissions6.Capability
import permissions6.PermissionsManager

/**
 * SFG is controlled by the Capability.ESSENCE_SFG capability.
 */
class SfgPermissions: FeaturePermissionGate(Capability.ESSENCE_SFG) {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return FeatureFlags.isLoyaltyEnabled() && super.check(permissionsManager);
    }
}
