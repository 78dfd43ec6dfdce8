package app.water

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the water menu entry.
 */
class WaterPermission : PermissionGate(Capability.VIEW_CONTROL_WATER_DEVICES)
