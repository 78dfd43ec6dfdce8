package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the dealer shop menu entry.
 */
class ShopDealerPortalGate : PermissionGate(Capability.SHOP_DEALER_PORTAL)
