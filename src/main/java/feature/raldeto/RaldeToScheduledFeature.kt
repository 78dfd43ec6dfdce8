/*
 * Feature gate keyed to the scheduled smart arming capability.
 */
package feature.raldeto

import app.permissions.gates.FeaturePermissionGate
import permissions6.Capability

class RaldeToScheduledFeature : FeaturePermissionGate(Capability.SMART_ARMING_SCHEDULED) {}
