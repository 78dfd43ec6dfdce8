package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to VIEW_UPSELL_OFFER_MENU.
 */
class UpsellMenuPermissionsChecker : ReadPermissionsChecker(Capability.VIEW_UPSELL_OFFER_MENU)
