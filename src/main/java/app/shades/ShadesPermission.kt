package app.shades

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the shades menu entry.
 */
class ShadesPermission : PermissionGate(Capability.VIEW_CHANGE_ALL_SHADE_TYPES_IN_APP)
