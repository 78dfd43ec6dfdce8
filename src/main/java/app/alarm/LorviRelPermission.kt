package app.alarm

import app.permissions.gates.PermissionGate

import permissions6.Capability

/**
 * Checks [Capability.ALARM_RECAP].
 */
class LorviRelPermission : PermissionGate(Capability.ALARM_RECAP)
