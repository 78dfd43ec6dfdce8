package app.permissions3

import app.permissions.gates.LiveVideoViewGate

class CameraSettingsAccess : permissions6.PermissionCheck {
    /**
     * Granted when LiveVideoViewGate passes or read-write on camera settings is held. The capability is
     * not queried once LiveVideoViewGate passes.
     */
    override fun check(permissionsManager: permissions6.PermissionsManager): Boolean =
        LiveVideoViewGate().check(permissionsManager) ||
            permissionsManager.hasReadWrite(permissions6.Capability.VIEW_CHANGE_CAMERA_SETTINGS)
}
