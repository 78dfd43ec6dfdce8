/*
 * Implements PermissionChecker by passing each query, along with the held Context, to the
 * PermissionGroup extension functions.
 */
package bluetooth.permission

import android.content.Context

internal class ContextPermissionChecker(private val context: Context) : PermissionChecker {

    override fun hasPermissions(permissions: PermissionGroup): Boolean {
        return permissions.hasGroupPermissions(context)
    }

    override fun hasAllPermissions(multiplePermissions: List<PermissionGroup>): Boolean {
        return multiplePermissions.hasAllGroupPermissions(context)
    }
}
