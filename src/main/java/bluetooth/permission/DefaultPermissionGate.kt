/*
 * Converts the boolean grant check for one PermissionGroup into a PermissionStatus. Unless another
 * checker is injected, the checker is built from the given Context, and only its hasPermissions is
 * used.
 */
package bluetooth.permission

import android.content.Context

class DefaultPermissionGate internal constructor(
    context: Context,
    private val permissionChecker: PermissionChecker = ContextPermissionChecker(context)
) : PermissionGate {

    override fun checkPermission(permissions: PermissionGroup): PermissionStatus {
        val isGranted = permissionChecker.hasPermissions(permissions)
        return if (isGranted) {
            PermissionStatus.BT_PERMISSION_GRANTED
        } else {
            PermissionStatus.BT_PERMISSION_DENIED
        }
    }
}
