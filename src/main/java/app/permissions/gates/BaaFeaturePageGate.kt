package app.permissions.gates

import permissions6.Capability

/**
 * Handles a BAA capability on feature page.
 */
class BaaFeaturePageGate : PermissionGate(Capability.BAA_FEATURE_PAGE)
