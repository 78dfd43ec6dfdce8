package app.permissions3

import app.permissions.gates.DeviceOps

class CameraSettingsAccess : permissions6.PermissionCheck {
    /**
     * Granted when DeviceOps passes or read-write on camera settings is held. The capability is
     * not queried once DeviceOps passes.
     */
    override fun check(permissionsManager: permissions6.PermissionsManager): Boolean =
        DeviceOps().check(permissionsManager) ||
            permissionsManager.hasReadWrite(permissions6.Capability.VIEW_CHANGE_CAMERA_SETTINGS)
}
