package permissions

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Whether a thermostat's settings (or its setup wizard) may be opened: read access to the basic
 * HVAC configuration, as the older thermostat selection screen checked.
 */
class ThermostatSettingsPermission : PermissionGate(Capability.BASIC_HVAC_CONFIGURATION)
