/*
 * A single check that reads a PermissionsManager; callers can write it as a lambda.
 */
package permissions6

fun interface PermissionCheck {
    fun check(permissionsManager: PermissionsManager): Boolean
}
