package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the dealer news (Twitter) menu entry.
 */
class DealerNewsGate : PermissionGate(Capability.TWITTER_INTEGRATION)
