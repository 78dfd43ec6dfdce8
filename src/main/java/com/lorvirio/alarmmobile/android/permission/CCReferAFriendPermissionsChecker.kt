package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to CC_REFER_A_FRIEND.
 */
class CCReferAFriendPermissionsChecker : ReadPermissionsChecker(Capability.CC_REFER_A_FRIEND)
