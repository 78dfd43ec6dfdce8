/*
 * Contract to start a permission request and to react once permission is granted.
 */
package permission2

interface PermissionRequester {
    fun request()
    fun onPermissionGranted()
}
