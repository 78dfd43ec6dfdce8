/*
 * Binds LIGHTS_IN_APP to a FeaturePermissionGate rather than a PermissionGate.
 */
package app.lights4

import app.permissions.gates.FeaturePermissionGate
import permissions6.Capability

class LightsInAppSetting : FeaturePermissionGate(Capability.LIGHTS_IN_APP)
