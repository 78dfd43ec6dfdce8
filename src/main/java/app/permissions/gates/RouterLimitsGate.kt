package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the internet (router limits) menu entry.
 */
class RouterLimitsGate : PermissionGate(Capability.ROUTER_LIMITS)
