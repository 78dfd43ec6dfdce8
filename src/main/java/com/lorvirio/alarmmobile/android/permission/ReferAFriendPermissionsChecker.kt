package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to SHOW_REFER_A_FRIEND_CARD.
 */
class ReferAFriendPermissionsChecker : ReadPermissionsChecker(Capability.SHOW_REFER_A_FRIEND_CARD)
