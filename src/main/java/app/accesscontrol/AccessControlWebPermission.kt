package app.accesscontrol

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the web access control menu entry.
 */
class AccessControlWebPermission : PermissionGate(Capability.ACCESS_CONTROL)
