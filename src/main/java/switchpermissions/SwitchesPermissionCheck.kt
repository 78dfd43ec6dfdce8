package switchpermissions

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the switches card (read access to automated switch control).
 */
class SwitchesPermissionCheck : PermissionGate(Capability.AUTOMATED_SWITCH_CONTROL)
