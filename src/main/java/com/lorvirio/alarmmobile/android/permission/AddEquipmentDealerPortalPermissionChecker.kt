package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to ADD_EQUIPMENT_DEALER_PORTAL.
 */
class AddEquipmentDealerPortalPermissionChecker : ReadPermissionsChecker(Capability.ADD_EQUIPMENT_DEALER_PORTAL)
