/*
 * A permission check that passes for every manager, whatever it holds.
 */
package permissions6

object AllowAllCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager) = true
}
