/*
 * A PermissionGate keyed on the SEVERE_WEATHER_ALERTS capability alone.
 */
package app.permissions.gates

import permissions6.Capability

class SWAPermissionCheck : PermissionGate(Capability.SEVERE_WEATHER_ALERTS)
