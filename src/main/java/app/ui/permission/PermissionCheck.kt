/*
 * Extension shortcuts that hand permission checks to a new PermissionChecker. A Fragment without a
 * context counts as not granted.
 */
package app.ui.permission

import android.content.Context
import androidx.fragment.app.Fragment

fun Context.isPermissionGranted(permission: String): Boolean {
    return PermissionChecker().isGranted(context = this, permission = permission)
}

fun Fragment.isPermissionGrantedFor(permission: String): Boolean {
    return context?.isPermissionGranted(permission) ?: false
}

fun Context.arePermissionsGranted(permissions: Array<String>): Boolean {
    return PermissionChecker().areGranted(context = this, permissions = permissions)
}
