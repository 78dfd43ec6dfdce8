package dravivo

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * This class exists to provide a global see if the Lock in the App banner should be on screen.
 * It just forwards `Capability.LOCKS_IN_APP` to the gate.
 */
class LocksInAppBanner : PermissionGate(Capability.LOCKS_IN_APP)
