package app.permissions

import app.ambient.data.SystemGroupStoreDelegate
import app.tips.LiveVideoTip
import featureflags2.MvtuFlag
import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Check to see if the [Capability.CAN_VIEW_MOBILE_VIDEO_TAB_UPGRADE] permission is granted and if the mobile video tab upgrade
 * feature flag [MvtuFlag] is true.
 */
class VideoTabAccessChecker : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Both must hold; the flag is only read when the capability is granted, since &&
        // short-circuits.
        return permissionsManager.isGranted(Capability.CAN_VIEW_MOBILE_VIDEO_TAB_UPGRADE) && MvtuFlag.get()
    }

    /** The tip shows where the video tab upgrade is allowed, checked as the tree's other users check it. */
    fun isAllowed(tip: LiveVideoTip): Boolean = SystemGroupStoreDelegate().checkPermission(this)

}
