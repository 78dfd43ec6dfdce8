package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the refer-a-friend entry of the central station.
 */
class CcReferAFriendGate : PermissionGate(Capability.CC_REFER_A_FRIEND)
