package app.feature.upsell

import app.permissions.gates.PermissionGate
import app.util2.FeatureFlags
import permissions6.Capability
import permissions6.PermissionsManager

/**
 * Feature gate for the Discover upsell. Requires the
 * [Capability.CUSTOMER_DISCOVER] capability, as well as
 * [FeatureFlags.isDiscoverEnabled].
 */
class DiscoverUpsellFeature : PermissionGate(Capability.CUSTOMER_DISCOVER) {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        // The feature flag is checked first, so the capability check is skipped when the flag is
        // off.
        return FeatureFlags.isDiscoverEnabled() && super.check(permissionsManager)
    }
}
