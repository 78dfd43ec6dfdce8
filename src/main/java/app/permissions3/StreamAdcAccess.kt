/*
 * Grants access only when the read-write STREAM_ADC_CAMERAS_TO_PANEL capability is held.
 */
package app.permissions3

class StreamAdcAccess : permissions6.PermissionCheck {
    override fun check(permissionsManager: permissions6.PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(permissions6.Capability.STREAM_ADC_CAMERAS_TO_PANEL)
}
