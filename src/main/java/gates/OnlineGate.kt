package gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Whether a thermostat's system performance (HVAC dashboard) may be shown.
 */
class OnlineGate : PermissionGate(Capability.HVAC_DASHBOARD)
