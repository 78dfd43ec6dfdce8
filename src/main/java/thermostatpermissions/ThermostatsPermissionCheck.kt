package thermostatpermissions

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the thermostats card (read access to the thermostats).
 */
class ThermostatsPermissionCheck : PermissionGate(Capability.ZWAVE_THERMOSTATS)
