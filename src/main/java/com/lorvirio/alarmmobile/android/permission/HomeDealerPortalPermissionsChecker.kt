package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to HOME_DEALER_PORTAL.
 */
class HomeDealerPortalPermissionsChecker : ReadPermissionsChecker(Capability.HOME_DEALER_PORTAL)
