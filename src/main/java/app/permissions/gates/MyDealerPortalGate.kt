package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the my-dealer portal menu entry.
 */
class MyDealerPortalGate : PermissionGate(Capability.MY_DEALER_PORTAL)
