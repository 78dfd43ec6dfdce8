/*
 * Evaluates three permission checks once at construction to decide whether the video and doorbell
 * menu items show.
 */
package app.permissions.gates

import app.ambient.data.SystemGroupStore
import permissions6.Capability

internal data class VideoMenuItemConfig(private val multiSystemAccessManager: SystemGroupStore) {

    private val videoTabAllowed = multiSystemAccessManager.checkPermission(VideoGate())
    private val doorbellAllowed = multiSystemAccessManager.checkPermission(DoorbellCameraGate())

    private val overrideEnabled =
            multiSystemAccessManager.checkPermission(
                    PermissionGate(Capability.OVERRIDE_VIDEO_TAB_WITH_DOORBELL_TAB)
            )

    /**
     * Example: with the video tab allowed, the item shows only when the override is enabled.
     */
    internal val showVideoItem: Boolean = !videoTabAllowed || overrideEnabled

    internal val showDoorbellItem: Boolean = (!videoTabAllowed) && (!doorbellAllowed)
}
