package app.permissions.gates

import permissions6.Capability

/**
 * Checks if the user has the MOBILE_OFFLINE_STATUS_PHASE_ONE Capability.
 */
class MobileOfflineStatusGate : PermissionGate(Capability.MOBILE_OFFLINE_STATUS_PHASE_ONE)
