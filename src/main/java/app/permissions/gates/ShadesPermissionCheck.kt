/*
 * A PermissionGate keyed on the VIEW_CHANGE_ALL_SHADE_TYPES_IN_APP capability alone.
 */
package app.permissions.gates

import permissions6.Capability

class ShadesPermissionCheck : PermissionGate(Capability.VIEW_CHANGE_ALL_SHADE_TYPES_IN_APP)
