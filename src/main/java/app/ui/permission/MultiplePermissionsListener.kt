/*
 * Callback that receives each requested permission mapped to whether it was granted.
 */
package app.ui.permission

fun interface MultiplePermissionsListener {
    fun onPermissionsResult(permissionsGranted: Map<String, @JvmSuppressWildcards Boolean>)
}
