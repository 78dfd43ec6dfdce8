/*
 * A PermissionGate keyed on the BUSINESS_ACTIVITY_ANALYTICS capability alone.
 */
package app.permissions.gates

import permissions6.Capability

class BusinessHourPermissionCheck : PermissionGate(Capability.BUSINESS_ACTIVITY_ANALYTICS)
