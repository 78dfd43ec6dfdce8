package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to VIEW_UPSELL_OFFERS.
 */
class UpsellPermissionsChecker : ReadPermissionsChecker(Capability.VIEW_UPSELL_OFFERS)
