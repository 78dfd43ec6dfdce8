/*
 * Permission gate keyed to the advanced temperature sensors capability.
 */
package feature.temperature

import app.permissions.gates.PermissionGate
import permissions6.Capability

class AdvancedTemperatureSensorsFeature : PermissionGate(Capability.ADVANCED_TEMPERATURE_SENSORS) {}
