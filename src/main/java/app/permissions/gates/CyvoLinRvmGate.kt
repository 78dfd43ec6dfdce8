package app.permissions.gates

import permissions6.Capability

/**
 * Checks if the user is allowed to see the RVM mode on the arming
 * section.
 */
class CyvoLinRvmGate : PermissionGate(Capability.CAMERA_ARMING_RVM)
