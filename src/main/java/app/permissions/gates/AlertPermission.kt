/*
 * A PermissionGate keyed on the MANAGE_SEVERE_WEATHER_ALERTS_MOBILE capability alone.
 */
package app.permissions.gates

import permissions6.Capability

class AlertPermission : PermissionGate(Capability.MANAGE_SEVERE_WEATHER_ALERTS_MOBILE)
