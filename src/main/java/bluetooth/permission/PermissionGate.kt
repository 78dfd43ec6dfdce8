/*
 * Functional interface, so a lambda returning PermissionStatus can serve as a gate.
 */
package bluetooth.permission

fun interface PermissionGate {
    fun checkPermission(permissions: PermissionGroup): PermissionStatus
}
