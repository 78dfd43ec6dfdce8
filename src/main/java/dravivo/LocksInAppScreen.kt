package dravivo

import app.permissions.gates.FeaturePermissionGate
import permissions6.Capability

/**
 * This class exists to provide an entry point for the Lock in the App screen.
 * It just forwards `Capability.LOCKS_IN_APP` to the gate.
 */
class LocksInAppScreen : FeaturePermissionGate(Capability.LOCKS_IN_APP)
