/*
 * Callback that receives whether the single requested permission was granted.
 */
package app.ui.permission

fun interface SinglePermissionListener {
    fun onPermissionResult(isGranted: Boolean)
}
