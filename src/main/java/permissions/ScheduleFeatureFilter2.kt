package permissions

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Whether the thermostat page shows its schedule row (read access to the basic thermostat
 * schedules).
 */
class ScheduleFeatureFilter2 : PermissionGate(Capability.VIEW_CHANGE_BASIC_THERMOSTAT_SCHEDULES)
