package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to SHOP_DEALER_PORTAL.
 */
class ShopDealerPortalPermissionsChecker : ReadPermissionsChecker(Capability.SHOP_DEALER_PORTAL)
