package app.alarm

import app.permissions.gates.PermissionGate

import app.remote.arming.RemoteArmingNoDisarming
import app.remote.arming.RemoteArmingPermitted

import permissions6.Capability
import permissions6.PermissionsManager

import app.util2.FeatureFlags

/**
 * Checks [Capability.ALARM_MODE].
 * Also requires the feature flag and either the arming-without-disarming gate or the remote arming check to pass.
 */
class AlarmModePermission : PermissionGate(Capability.ALARM_MODE) {

    /**
     * Short-circuit order: the feature flag and base capability are tested first, so when either
     * fails the arming-without-disarming and remote arming gates are never checked. Either of those two alone
     * then suffices.
     */
    override fun check(permissionsManager: PermissionsManager) =
        FeatureFlags.isAlwaysAvailable() && super.check(permissionsManager) &&
                (RemoteArmingNoDisarming().check(permissionsManager) ||
                        RemoteArmingPermitted().check(permissionsManager))
}
