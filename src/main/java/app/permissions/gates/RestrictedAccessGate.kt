package app.permissions.gates

import permissions6.Capability

/**
 * Handles RESTRICTED_ACCESS capability
 */
class RestrictedAccessGate: PermissionGate(Capability.RESTRICTED_ACCESS)
