/*
 * Binds the LIGHTS_IN_APP capability to a plain PermissionGate, adding no logic.
 */
package app.lights4

import app.permissions.gates.PermissionGate
import permissions6.Capability

class LightsInAppDefault : PermissionGate(Capability.LIGHTS_IN_APP)
