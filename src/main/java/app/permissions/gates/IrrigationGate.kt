package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the irrigation menu entry.
 */
class IrrigationGate : PermissionGate(Capability.VIEW_CONTROL_IRRIGATION)
