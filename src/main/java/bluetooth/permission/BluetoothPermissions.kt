/*
 * Extension functions that report whether every Android permission in one or more PermissionGroup
 * values is granted to a Context, checking each one through checkSelfPermission.
 */
package bluetooth.permission

import android.content.Context
import android.content.pm.PackageManager

fun PermissionGroup.hasGroupPermissions(context: Context): Boolean {
    return this.getPermissions().all { context.isPermissionGranted(it) }
}

fun List<PermissionGroup>.hasAllGroupPermissions(context: Context): Boolean {
    // toSet means a permission shared by several groups is checked only once, and an empty list
    // yields true.
    return this
        .flatMap { it.getPermissions().asList() }
        .toSet()
        .all { context.isPermissionGranted(it) }
}

private fun Context.isPermissionGranted(permission: String): Boolean {
    return this.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

fun PermissionGroup.asList(): List<PermissionGroup> {
    return listOf(this)
}
