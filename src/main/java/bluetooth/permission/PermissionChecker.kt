/*
 * Abstraction over permission checks for one group or for a list of groups.
 */
package bluetooth.permission

internal interface PermissionChecker {
    fun hasPermissions(permissions: PermissionGroup): Boolean
    fun hasAllPermissions(multiplePermissions: List<PermissionGroup>): Boolean
}
