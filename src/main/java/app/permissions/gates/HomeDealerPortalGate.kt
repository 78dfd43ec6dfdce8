package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the home dealer portal menu entry.
 */
class HomeDealerPortalGate : PermissionGate(Capability.HOME_DEALER_PORTAL)
