package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to SHOW_CONTACT_US_CARD.
 */
class ContactUsPermissionsChecker : ReadPermissionsChecker(Capability.SHOW_CONTACT_US_CARD)
