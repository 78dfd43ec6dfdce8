package app.permissions.gates

import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Host PermissionCheck for child permissions.
 */
class CompositeAccessGate: PermissionCheck{
    private val analyticsCameraGate = AnalyticsCameraSettingsGate()
    private val secondaryGate = SecondaryAccessGate()

    /**
     * Granted only when both child gates pass for [permissionsManager].
     */
    override fun check(permissionsManager: PermissionsManager): Boolean {
         // Short-circuits, so secondaryGate.check runs only after the analytics-camera gate
         // passes. Both child gates are built once per instance.
         return (analyticsCameraGate.check(permissionsManager) && secondaryGate.check(permissionsManager))
    }
}
