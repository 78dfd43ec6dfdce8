package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the dealer portal's move menu entry.
 */
class MoveDealerPortalGate : PermissionGate(Capability.ACCESS_ADT_MOVE_PORTAL)
