package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to ACCESS_DEALER_PORTAL.
 */
class AccessDealerPortalPermissionsChecker : ReadPermissionsChecker(Capability.ACCESS_DEALER_PORTAL)
