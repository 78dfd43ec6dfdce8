package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to ROUTER_LIMITS.
 */
class RouterLimitsDealerPortalPermissionsChecker : ReadPermissionsChecker(Capability.ROUTER_LIMITS)
