package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the dealer portal's add-equipment menu entry.
 */
class AccessDealerPortalGate : PermissionGate(Capability.ACCESS_DEALER_PORTAL)
