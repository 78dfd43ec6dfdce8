/*
 * Gates on Capability.REMOTE_ARMING_NO_DISARMING through the shared FeaturePermissionGate base.
 */
package app.remote.arming

import app.permissions.gates.FeaturePermissionGate
import permissions6.Capability

class RemoteArmingNoDisarming : FeaturePermissionGate(Capability.REMOTE_ARMING_NO_DISARMING)
