package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the refer-a-friend menu entry.
 */
class ReferAFriendGate : PermissionGate(Capability.SHOW_REFER_A_FRIEND_CARD)
