package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the digital locker menu entry.
 */
class DigitalLockerGate : PermissionGate(Capability.DIGITAL_LOCKER)
