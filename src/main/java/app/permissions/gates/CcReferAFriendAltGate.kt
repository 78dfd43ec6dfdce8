package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the dealer-based refer-a-friend entry, the alternative to CcReferAFriendGate.
 */
class CcReferAFriendAltGate : PermissionGate(Capability.DEALER_BASED_REFER_A_FRIEND)
