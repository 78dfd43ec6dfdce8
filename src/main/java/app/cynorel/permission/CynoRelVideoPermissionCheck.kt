package app.cynorel.permission

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.permission.CynoRelAlarmPermissionChecker
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * The cancel/verify video card's and alarm-mode controller's check: the user may cancel or verify
 * alarms (the same capability as [CynoRelAlarmPermissionChecker]); UnrestrictedAccessGate narrows it.
 */
open class CynoRelVideoPermissionCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        CynoRelAlarmPermissionChecker().hasSufficientPermissions(permissionsManager)
}
