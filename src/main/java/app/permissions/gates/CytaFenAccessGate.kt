package app.permissions.gates

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.util4.DeviceInfo
import permissions2.AlwaysGrantedPermissionCheck
import permissions2.MsaAlternatePermissionCheck
import permissions2.MsaPermissionCheck
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Check for device notification permissions. We need
 *
 * - To make sure this device has the ability to use Firebase Cloud Messaging
 * - To use the MSA check when [msa] is connected
 * - Otherwise check user permission for [Capability.EVENT_NOTIFICATIONS_NOTIFICATIONS]
 */
class CytaFenAccessGate(
    private val msa: SystemGroupStore = SystemGroupStoreDelegate(),
    private val deviceSupportsFcm: Boolean = DeviceInfo.isNotKindleFire(),
) : PermissionCheck {
    /**
     * @return true if permission granted and device can use FCM
     */
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Get the check applicable to this user.
        // Returns either MSA or non MSA permission logic.
        val cytaFenAccessGate =
            if (msa.isConnected())
                // When msa is connected the user-permission check is skipped, and only FCM support
                // still applies.
                AlwaysGrantedPermissionCheck()
            else
                NotificationsGate()

        // A device without FCM support always fails, whichever check applies. The check is rebuilt
        // per call, so msa.isConnected is read each time.
        return deviceSupportsFcm && cytaFenAccessGate.check(permissionsManager)
    }

    /**
     * Checks for device notification feature capability.
     */
    fun checkCytaFenFeature(permissionsManager: PermissionsManager): Boolean {
        // Get the check applicable to this user.
        // Returns either MSA or non MSA permission logic.
        val cytaFenAccessGate =
            if (msa.isConnected())
                // Unlike check, this ignores deviceSupportsFcm, and the connected case defers to
                // msa instead of always granting.
                MsaAlternatePermissionCheck(msa)
            else
                CytaFenFeatureGate()

        return cytaFenAccessGate.check(permissionsManager)
    }

    /**
     * Checks for device notification permission capability.
     */
    fun checkCytaFenPermission(permissionsManager: PermissionsManager): Boolean {
        // Get the check applicable to this user.
        // Returns either MSA or non MSA permission logic.
        val cytaFenAccessGate =
            if (msa.isConnected())
                // This also ignores deviceSupportsFcm. The connected case uses MsaPermissionCheck,
                // not the alternate check.
                MsaPermissionCheck(msa)
            else
                CytaFenPermissionGate()

        return cytaFenAccessGate.check(permissionsManager)
    }
}
