package app.permissions3

import app.permissions.gates.VideoGate

class CameraSettingsAccess : permissions6.PermissionCheck {
    /**
     * Granted when VideoGate passes or read-write on camera settings is held. The capability is
     * not queried once VideoGate passes.
     */
    override fun check(permissionsManager: permissions6.PermissionsManager): Boolean =
        VideoGate().check(permissionsManager) ||
            permissionsManager.hasReadWrite(permissions6.Capability.VIEW_CHANGE_CAMERA_SETTINGS)
}
