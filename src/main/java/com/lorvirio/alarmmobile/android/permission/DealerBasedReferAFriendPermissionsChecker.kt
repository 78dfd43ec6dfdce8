package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to DEALER_BASED_REFER_A_FRIEND.
 */
class DealerBasedReferAFriendPermissionsChecker : ReadPermissionsChecker(Capability.DEALER_BASED_REFER_A_FRIEND)
