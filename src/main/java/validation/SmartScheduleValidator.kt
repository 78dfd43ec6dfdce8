package validation

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Whether the thermostat schedules may offer smart schedules.
 */
class SmartScheduleValidator : PermissionGate(Capability.USE_SMART_SCHEDULES)
