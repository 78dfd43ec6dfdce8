/*
 * Derives the video-menu flags once, at construction, from three permission checks run through the
 * multi-system access manager. Later permission changes need a new instance.
 */
package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager

data class VideoMenuItemConfig(
    private val multiSystemAccessManager: IMultiSystemAccessManager
) {
    private val hasVideoPermission =  multiSystemAccessManager.hasSufficientPermissions(VideoPermissionsChecker())
    private val hasDoorbellPermission = multiSystemAccessManager.hasSufficientPermissions(DoorbellReadPermissionChecker())
    private val hasShouldOverrideVideoTabWithDoorbellTabPermission = multiSystemAccessManager.hasSufficientPermissions(ReadPermissionsChecker(Capability.OVERRIDE_VIDEO_TAB_WITH_DOORBELL_TAB))

    /**
     * True whenever video access is missing, even without the override capability.
     */
    val shouldOverrideVideoTabWithDoorbellTab = (!hasVideoPermission || hasShouldOverrideVideoTabWithDoorbellTabPermission)

    /**
     * The item stays if either video or doorbell read access exists.
     */
    val shouldRemoveVideoMenuItem = !hasVideoPermission && !hasDoorbellPermission

}
