package permission

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Whether the thermostat settings show the humidity controls.
 */
class HumidityPermission : PermissionGate(Capability.USE_HUMIDITY_CONTROLS)
