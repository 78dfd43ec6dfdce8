/*
 * Grants the check whenever the dark theme is active, without consulting the given manager.
 */
package app.permission3

import app.ui.DarkThemeState
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class PermissionChecker : PermissionCheck {
  override fun check(permissionsManager: PermissionsManager): Boolean {
    return DarkThemeState.isDarkThemeActive()
  }
}
