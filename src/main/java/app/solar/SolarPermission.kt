package app.solar

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the solar menu entry.
 */
class SolarPermission : PermissionGate(Capability.VIEW_SOLAR_USAGE)
